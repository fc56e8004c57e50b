/*
 * One class serves many unrelated roles: the constructors set kind as a tag and target as the
 * object that every interface method casts and delegates to, such as a ContentInfo.Builder, an
 * event queue, a Parcel, a lock, a Gson tree adapter, a profile receiver or a component holder. A
 * method works only on an instance whose target has the type that method casts to; otherwise it
 * throws ClassCastException, or NullPointerException where the method uses !!. Only toString and
 * onApplyInsets read kind. The content builder methods are meant to be called on the kind 7
 * instance, with build last.
 */
package app.util

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.profileinstaller.ProfileInstallReceiver
import app.callback.CallbackBridge
import app.component.Component
import app.concurrent.Lockable
import app.config.ComponentConfig
import app.content.ContentInfoHelper
import app.events.EventEntry
import app.holder.ComponentHolder
import app.image.HeaderListener
import app.image.ImageInfo
import app.inject.ComponentProvider
import app.item.MeasuredItem
import app.layout.ItemLayoutState
import app.layout.LayoutSnapshot
import app.net.ApiCall
import app.net.ApiCallFuture
import app.net.ApiHttpCall
import app.net.ApiResultAdapter
import app.net.BodyConverter
import app.profile.ResultCallback
import app.scheduling.Scheduler
import app.state.SnapshotHelper
import app.units.UnitTypes
import app.units.UnitValues
import app.view.ContentBuilder
import app.view.ContentPayload
import app.view.InsetsListener
import app.view.WindowInsetsState
import app.widget.InsetPanel
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.m_2
import com.google.gson.reflect.TypeToken
import com.google.gson.u_2
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Optional
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import okhttp3.ResponseBody

class MultiAdapter : ResultCallback, InsetsListener, ContentBuilder, Lockable, ApiResultAdapter, BodyConverter, u_2, m_2,
    ComponentProvider {
    /**
     * Role tag set by the constructors, for example 21 for the event log, 20 for the package
     * manager, 23 for a listener, 7 for the content builder and 8 for a collection item.
     */
    val kind: Int
    var target: Any? = null
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor() : super() {
        kind = 21
        // Capacity 512; addLogEntry trims at 496 entries, so add never meets a full queue.
        target = LinkedBlockingQueue<EventEntry>(512)
    }

    constructor(context: Context?) : super() {
        kind = 20
        // A null context throws NullPointerException here.
        target = context!!.packageManager
    }

    constructor(listener: Function0<*>) : super() {
        kind = 23
        target = listener
    }

    constructor(payload: ClipData?, role: Int) : super() {
        kind = 7
        target = ContentInfoHelper.newBuilder(payload, role)
    }

    companion object {
        /**
         * Wraps a platform CollectionItemInfo, always marked as not a heading, in a kind 8
         * instance.
         */
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): MultiAdapter = MultiAdapter(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
            8
        )

        @JvmStatic
        fun buildFlowItem(adapter: MultiAdapter, index: Int): MeasuredItem {
            val state = adapter.target as ItemLayoutState
            // Reads the layout state without recording the read in the current snapshot.
            val previous = SnapshotHelper.currentSnapshot()
            val observer = previous?.readObserver()
            val token = SnapshotHelper.enterNonObservable(previous)
            val value = try {
                (state.snapshotState.getValue() as LayoutSnapshot)
            } finally {
                // Runs in finally, so the read observer is restored even when getValue throws.
                SnapshotHelper.restoreObservable(previous, token, observer)
            }
            val constraints = value.constraints
            val reversed = state.reversed
            val action = ItemContent(index, value)
            return state.itemFactory.create(index, constraints, reversed, action)
        }
    }

    override fun setUri(uri: Uri?) {
        ContentInfoHelper.setUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Returns the future at once; the call runs asynchronously and the CallbackBridge created with
     * 22 is what completes the future.
     */
    override fun adapt(call: ApiCall): Any {
        val httpCall = call as ApiHttpCall
        val future = ApiCallFuture(httpCall)
        httpCall.enqueue(CallbackBridge(future, 22))
        return future
    }

    override fun setSource(i: Int) {
        ContentInfoHelper.setSource(target as ContentInfo.Builder, i)
    }

    override fun build(): ContentPayload {
        // Wraps the platform ContentInfo in PlatformContent, then in ContentPayload.
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    fun addLogEntry(direction: Int, level: Int, message: String?) {
        // Each entry is stamped with the time of the call; at 496 entries the oldest is removed
        // first, so the size stays at 496.
        val e = EventEntry(direction, level, System.currentTimeMillis(), message)
        val queue = target as LinkedBlockingQueue<EventEntry>
        // Drops the oldest entry before the queue reaches its capacity.
        if (queue.size >= 496) queue.remove()
        queue.add(e)
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty instead of null.
     */
    override fun convert(o: Any?): Any {
        val body = o as ResponseBody?
        return Optional.ofNullable((target as BodyConverter).convert(body))
    }

    fun decodeImage(byteBuffer: ByteBuffer?, imageInfo: ImageInfo): Bitmap? {
        // A null buffer throws NullPointerException; only an IOException from decoding is caught,
        // logged and turned into a null bitmap, and other exceptions propagate.
        val source = ImageDecoder.createSource(byteBuffer!!)
        return try {
            ImageDecoder.decodeBitmap(
                source,
                HeaderListener(this)
            )
        } catch (e: IOException) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e)
            null
        }
    }

    /**
     * Logs the result code by name; 9 and any unknown code give an empty message, and the code is
     * then passed on to the receiver in target.
     */
    override fun onResult(resultCode: Int, data: Serializable?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as the Throwable, so data must be a
        // Throwable or null here.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }
        (target as ProfileInstallReceiver?)!!.setResultCode(resultCode)
    }

    fun fromJson(json: JsonElement?, classOfT: Class<*>?): Any? {
        val gson = (target as TreeTypeAdapter<*>).gson
        val token = TypeToken.get(classOfT as Type?) as TypeToken<Any?>
        // A null json returns null without reading, though target must still be a TreeTypeAdapter.
        return if (json == null) null else gson.fromJson(JsonTreeReader(json), token)
    }

    override fun get(): Any {
        val holder = target as ComponentHolder
        // Builds a new Component from the holder's config and scheduler on every call.
        return Component(holder.config as ComponentConfig, holder.scheduler as Scheduler)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun writeByte2(i: Byte) {
        (target as Parcel).writeByte(i)
    }

    fun writeFloat2(i: Float) {
        (target as Parcel).writeFloat(i)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value when a type is set.
    fun writePackedLong(value: Long) {
        val b = UnitValues.typeBits(value)
        // Flag 1 when the type bits match 4294967296, flag 2 when they match 8589934592, and 0
        // otherwise.
        val flags =
            if (UnitTypes.matches(b, 0L)) 0 else if (UnitTypes.matches(b, 4294967296L)) 1 else if (UnitTypes.matches(
                    b,
                    8589934592L
                )
            ) 2 else 0
        writeByte2(flags.toByte())
        // With flag 0 only one byte is written; otherwise the float value follows the flag byte.
        if (!UnitTypes.matches(UnitValues.typeBits(value), 0L)) {
            writeFloat2(UnitValues.value(value))
        }
    }

    /**
     * Blocks until the ReentrantLock is free; each call must be matched by unlock on the same
     * thread.
     */
    override fun lock() {
        (target as ReentrantLock?)!!.lock()
    }

    fun toJsonTree(o: Any?): JsonElement {
        val gson = (target as TreeTypeAdapter<*>).gson
        if (o == null) {
            return JsonNull.INSTANCE
        }
        // Uses the runtime class, so fields declared by a subclass are written too.
        val classOfT: Class<*> = o.javaClass
        val writer = JsonTreeWriter()
        gson.toJson(o, classOfT, writer)
        return writer.get()
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun toString(): String {
        // Only the event log prints its queue; other kinds use Object's default text.
        if (kind != 21) {
            return super.toString()
        }
        return "Events: $target"
    }

    override fun onApplyInsets(
        view: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        // Kind 4 copies the left, top and right insets into the panel, re-applies them and returns
        // the insets unchanged; every other kind returns whatever target's onWindowInsetChanged
        // gives.
        return if (kind != 4) {
            (target as com.google.android.material.appbar.i_2).onWindowInsetChanged(insets)
        } else {
            val left = insets.insetLeft()
            val panel = target as InsetPanel
            panel.insetLeft = left
            panel.insetTop = insets.insetTop()
            panel.insetRight = insets.insetRight()
            panel.applyInsets()
            insets
        }
    }

    override fun unlock() {
        (target as ReentrantLock?)!!.unlock()
    }
}
