/*
 * Bundles many unrelated deferred actions into one zero-argument function object. An integer tag
 * picks the action, and the stored payload is cast to the type that action needs. The actions
 * include building a URL query string, opening a SQLite helper and tearing down a WebView. Others
 * mark layout nodes for remeasurement, flush batched render updates or delete a queued event
 * inside a database transaction. Every branch returns a value, with Unit standing for no result,
 * and any tag outside 0 to 28 falls through to the event deletion.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.webkit.WebView
import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.mindbox.mobile_sdk.models.Configuration
import cloud.mindbox.mobile_sdk.models.Event
import cloud.mindbox.mobile_sdk.repository.MindboxDatabase_Impl
import db.Database
import db.InputSource
import graphics.OutlineState
import holder.ValueHolder
import inapp.InAppScreen
import inapp.ShowInAppTask
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.io.File
import java.math.BigInteger
import java.net.URLEncoder
import layout.SnapshotProvider
import layout.ViewState
import logging.ErrorReporter
import model.ModelHolder
import modifier.Defaults
import modifier.LayoutModifier
import network.NetworkHolder
import nodes.LayoutNode
import nodes.LayoutUtils
import nodes.ShapeRegistry
import nodes.Updatable
import packing.Packed
import pending.Anchor
import pending.PendingChanges
import positioning.PositionedTask
import render.DrawState
import render.Renderer
import runner.BlockingRunner
import slots.Slot
import sqlite.DatabaseConfig
import sqlite.SupportFactory
import sqlite.SupportHelper
import state.FloatState
import storage.DatabaseHolder
import support.StatementCache
import support.WebHolder
import tasks.ContextHolder
import tasks.ContextRunner
import toggle.StateValue
import toggle.ToggleState
import toggle.ValueListener
import tree.NodeState
import vector.ChildHolder

/**
 * Each instance pairs one payload with one tag; invoking it with a payload of the wrong type for
 * its tag throws ClassCastException at the cast.
 */
class DispatchTask(
    val payload: Any?,
    val tag: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    // The tag selects which deferred action runs on the payload.
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                // Builds a query string from the map in its iteration order, URL-encoding each key
                // and value; {"a b": "c&d"} gives "?a+b=c%26d", and an empty map gives just "?".
                val params = (payload as LinkedHashMap<String, String>).map { (k, v) ->
                    "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
                }.joinToString("&", prefix = "?")
                return params
            }
            1 -> {
                // Logs the call against the payload and returns a fixed version string.
                ErrorReporter.info(payload as SdkEntry, "getSdkVersion")
                return "2.15.1"
            }
            2 -> {
                com.bumptech.glide.d_2.P(SdkEntry.instance, "updateNotificationPermissionStatus was called")
                val activity = payload as Activity
                // Returns the launched coroutine's Job without waiting for the permission update
                // to run.
                return SdkEntry.scope.launch(block = NotificationPermissionUpdate(activity, null))
            }
            3 -> {
                val slot = payload as Slot
                val currentIndex = slot.index
                val counterValue = slot.counter
                // Advances the counter only when this slot's index matches it: with index 4 and
                // counter 4 the counter becomes 5, while a slot with index 3 leaves it unchanged.
                if (currentIndex == counterValue.get()) {
                    counterValue.set(counterValue.get() + 1)
                }
                return Unit
            }
            4 -> {
                val source = payload as InputSource
                return source.createStatement()
            }
            5 -> {
                val holder = payload as NetworkHolder
                // True only when the application's flags include FLAG_DEBUGGABLE; the context must
                // be an Application or the cast throws.
                val isDebuggable = ((holder.context as Application).applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                return isDebuggable
            }
            6 -> {
                val node = payload as DrawState
                val result = node.current
                return result
            }
            7 -> {
                val anim = payload as Renderer
                return anim.render()
            }
            8 -> {
                val config = payload as DatabaseConfig
                // With a name and multi-instance invalidation enabled, the database file goes in
                // the no-backup directory under an absolute path; otherwise the name is passed
                // through unchanged, even when it is null.
                val helper: SQLiteOpenHelper = if (config.name != null && config.enableMultiInstanceInvalidation) {
                    val path = File(config.context.noBackupFilesDir, config.name).absolutePath
                    SupportHelper(config.context, path, SupportFactory(), config.callback, config.allowDataLossOnRecovery)
                } else {
                    SupportHelper(config.context, config.name, SupportFactory(), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is applied after construction, before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            9 -> {
                val cls = payload as ViewState
                // The handle is closed only while the state is inactive; a null handle is skipped.
                if (!cls.active.value) {
                    cls.handle?.close()
                }
                return Unit
            }
            10 -> {
                val gen = payload as SnapshotProvider
                val snapshot = gen.snapshot()
                val node = snapshot.node
                val totalChildren = (node.children() as ChildHolder).items.size
                // Nothing is flagged or remeasured when the snapshot's change count already equals
                // the node's child count.
                if (snapshot.changeCount != totalChildren) {
                    val map = snapshot.map
                    val values = map.values
                    val metadata = map.metadata
                    // Metadata is scanned up to index size minus two, so with fewer than two
                    // entries no slot is visited.
                    val lastIndex = metadata.size - 2
                    // Walks the metadata eight slot bytes at a time; a byte below 0x80 marks a slot holding a value.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var group = metadata[i]
                            // A group is inspected byte by byte only when this mask test does not
                            // flag all eight of its bytes at once.
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Yields 8 for every group before lastIndex and 7 for the group at
                                // lastIndex: there i - lastIndex is 0, its inverse is -1, and the
                                // unsigned shift by 31 leaves 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A low byte under 128 flags the value at index i * 8 + j, so
                                    // group 2, byte 3 flags value 19; the shift then brings the
                                    // next byte down.
                                    if ((group and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as ViewState).flag = true
                                    }
                                    group = group shr 8
                                }
                                // Only the last group has a short count, so the scan ends there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // An owned node is remeasured unless a remeasure is already pending; a node
                    // without an owner is relaid out only when it is not attached.
                    if (node.owner != null) {
                        if (!node.delegate.remeasurePending) node.remeasure()
                    } else if (!node.isAttached()) {
                        node.relayout()
                    }
                }
                return Unit
            }
            11 -> {
                val changes = payload as PendingChanges
                changes.status = false
                // A set, so an Updatable collected from several nodes or layers is rendered once.
                val scope = HashSet<Updatable>()
                val pendingNodes = changes.nodes
                val nodeContent = pendingNodes.content
                val nodeCount = pendingNodes.size
                // nodeAnchors is read at the same index as nodes, so it must have an entry for
                // every node; disabled states are skipped.
                for (n in 0 until nodeCount) {
                    val node = nodeContent[n] as LayoutNode
                    val anchor = changes.nodeAnchors.content[n] as Anchor
                    val positioned = node.lookup.state as NodeState
                    if (positioned.enabled) {
                        PendingChanges.collect(positioned, anchor, scope)
                    }
                }
                // Both lists are emptied before any onRender call, so entries added while
                // rendering stay queued instead of being cleared.
                pendingNodes.clear()
                changes.nodeAnchors.clear()
                val updatables = changes.updatables
                val updatableContent = updatables.content
                val updatableCount = updatables.size
                for (l in 0 until updatableCount) {
                    val layer = updatableContent[l] as Updatable
                    val anchor = changes.updatableAnchors.content[l] as Anchor
                    if (layer.enabled) {
                        PendingChanges.collect(layer, anchor, scope)
                    }
                }
                updatables.clear()
                changes.updatableAnchors.clear()
                // Renders each collected Updatable once, in no fixed order.
                scope.forEach { it.onRender() }
                return Unit
            }
            12 -> {
                val outerGen = payload as ContextHolder
                // Returns a new ContextRunner without running it.
                return ContextRunner(outerGen, 0)
            }
            13 -> {
                val node = payload as LayoutNode
                val delegate = node.delegate
                // Only dirty flags are set here; no measurement runs in this call.
                delegate.measurer.dirty = true
                val lookahead = delegate.lookahead
                if (lookahead != null) {
                    lookahead.dirty = true
                }
                return Unit
            }
            14 -> {
                val builderLambda = payload as Function1<OutlineState, Unit>
                val invalidator = ShapeRegistry.shared
                // The builder changes the shared registry first, so the outline rebuilt next reads
                // its updated size, direction and density.
                builderLambda.invoke(invalidator)
                invalidator.cache = invalidator.factory.createOutline(invalidator.size, invalidator.direction, invalidator.density)
                return Unit
            }
            15 -> {
                val ctx = payload as InAppTypeWrapper
                ctx.inAppActionCallbacks.j().onDismiss()
                return Unit
            }
            16 -> {
                // A null payload or a screen without an activity ends here with nothing shown.
                val inAppScreen = (payload as ModelHolder?) ?: return Unit
                val screen = inAppScreen.screen as InAppScreen
                val activity = screen.activity ?: return Unit
                val state = screen.state
                // Hands the show task, built from the screen's state and activity, to
                // BlockingRunner.
                BlockingRunner.run(ShowInAppTask(state, activity))
                return Unit
            }
            17 -> {
                val node = payload as PositionedTask
                // The pending reference is cleared before the task runs.
                node.pending = null
                Trace.beginSection("OnPositionedDispatch")
                // The trace section is closed in finally, so begin and end stay paired even if run
                // throws.
                try {
                    node.run()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            18 -> {
                val mods = payload as LayoutModifier
                // Appends the default modifier after the inner part of the given modifier.
                return LayoutModifier.inner(mods).then(Defaults.DEFAULT)
            }
            19 -> {
                val obj = payload as ToggleState
                val newValue = !obj.holderValue.value
                obj.holderValue.value = newValue
                return Unit
            }
            20 -> {
                val listener = payload as ValueListener
                LayoutUtils.dispatch(listener)
                return Unit
            }
            21 -> {
                val g = payload as FloatState
                // The current value must be a StateValue, or the cast throws.
                return g.value as StateValue
            }
            22 -> {
                // The result can need more than 64 bits, hence BigInteger: positionY 1, positionX
                // 2 and anchorY 3 give 1 * 2^64 + 2 * 2^32 + 3.
                val result = payload as Packed
                // Packs the three parts into one number, 32 bits apart.
                return BigInteger.valueOf(result.positionY.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(result.positionX.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(result.anchorY.toLong()))
            }
            23 -> {
                val p = payload as WebHolder
                val webview = p.webView as WebView
                // Teardown order: stop any load, show a blank page, drop history and child views,
                // then destroy last, since a destroyed WebView must not be called again.
                webview.stopLoading()
                webview.loadUrl("about:blank")
                webview.clearHistory()
                webview.removeAllViews()
                webview.destroy()
                return Unit
            }
            24 -> {
                val recomposition = payload as androidx.compose.ui.platform.Q_2
                // Cancels with no cause.
                recomposition.c.cancel(null)
                return Unit
            }
            25 -> {
                // The cast is the only effect, so a payload of another type throws
                // ClassCastException.
                payload as androidx.compose.ui.platform.S_2
                return Unit
            }
            26 -> {
                val run = payload as Ref.ObjectRef<Function0<*>>
                // Invokes whatever function the ref holds at call time, so reassigning element
                // before this runs changes what is called.
                run.element.invoke()
                return Unit
            }
            27 -> {
                val callback = payload as ValueHolder
                return callback.value
            }
            28 -> {
                // A RuntimeException while reading is reported against the payload, and the branch
                // then returns null.
                var configuration: Configuration? = null
                try {
                    configuration = DatabaseHolder.mindboxDb.r().w()
                } catch (e: RuntimeException) {
                    ErrorReporter.report(e, payload as DatabaseHolder, "Error reading from database")
                }
                return configuration
            }
            else -> {
                // Deletes one queued event by its transaction id; any RuntimeException inside is
                // reported and swallowed, and the branch returns Unit.
                try {
                    val event = payload as Event
                    // Holding the DatabaseHolder lock serializes this delete with other code that
                    // synchronizes on the same object.
                    synchronized(DatabaseHolder) {
                        val store = DatabaseHolder.mindboxDb.s()
                        val transactionId = event.transactionId
                        val database: Database = store.database as MindboxDatabase_Impl
                        database.checkNotSuspending()
                        val statements: InputSource = store.deleteStatement as StatementCache
                        val statement = statements.acquire()
                        // The transaction id fills the statement's first parameter.
                        statement.bindString(1, transactionId)
                        try {
                            // setTransactionSuccessful is reached only after the delete succeeds,
                            // while endTransaction runs in finally even when the delete throws.
                            database.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                database.setTransactionSuccessful()
                            } finally {
                                database.endTransaction()
                            }
                        } finally {
                            // The statement returns to the cache whether or not the transaction
                            // succeeded.
                            statements.release(statement)
                        }
                    }
                    // Logged only after the delete completes; a failure skips to the report below.
                    ErrorReporter.info(DatabaseHolder, "Event ${event.eventType.operation};${event.transactionId} was deleted from queue")
                } catch (e: RuntimeException) {
                    ErrorReporter.report(e, DatabaseHolder, "Error deleting item from database")
                }
                return Unit
            }
        }
    }
}
