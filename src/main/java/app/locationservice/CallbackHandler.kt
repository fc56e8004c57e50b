/*
 * Implements one multipurpose callback that plugs into Android, Play services task, Volley and
 * SQLite APIs. Each instance carries an integer type plus a target and an argument, which are cast
 * to whatever the invoked interface needs. Only create, b and execute branch on type; every other
 * handler assumes one fixed pairing of target and argument classes, so wrong objects surface as a
 * ClassCastException when that callback fires. Event-store handlers read and delete persisted
 * events and their metadata rows. The remaining handlers forward results to loggers, dispatchers,
 * analytics, shared state or a ResultCallback.
 */
package app.locationservice

import analytics.AnalyticsReporter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import app.inapp.InAppViewController
import app.inapp.collect.InAppClickTracker
import channel.ResultCallback
import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType
import cloud.mindbox.mobile_sdk.inapp.domain.models.OnInAppClick
import cloud.mindbox.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.mindbox.mobile_sdk.inapp.presentation.view.e_2
import cloud.mindbox.mobile_sdk.inapp.presentation.view.g_2
import com.android.volley.Response
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import container.InstanceContainer
import device.probe.AppSetIdCollector
import device.probe.ResumeStateBool
import errors.SafeRunner
import executors.InlineExecutor
import futures.CompletionBinder
import futures.CompletionHandle
import logging.SdkLogger
import maps.IndexedMap
import messaging.IntentDispatcher
import messaging.PendingRequests
import metrics.DropReason
import org.json.JSONObject
import payload.ClickPayloadFactory
import persistence.EventMetadata
import persistence.EventStore
import persistence.PersistedEvent
import persistence.StoreFunction
import platforminfo.PlatformValueReader
import priority.DeliveryPriority
import registry.InstanceFactory
import registry.Registration
import scheduling.EventUploader
import sync.GuardedSection
import tracking.BackgroundEventSender
import tracking.EventDispatcher
import transport.DeliveryContext
import versions.VersionEntry
import work.GuardedTask
import zone.bi.mobile.fingerprint.api.b_2
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback object; [type] selects the behaviour of the handlers that serve several uses.
class CallbackHandler : OnFailureListener, OnInAppClick, GuardedSection, StoreFunction, OnSuccessListener<Any?>, Response.Listener<Any?>, g_2, CompletionBinder, OnCompleteListener<Any?>, Continuation<Any?, Any?>, InstanceFactory {
    /**
     * Selector read by create, b and execute; any value not matched there falls into that method's
     * else branch.
     */
    @JvmField val type:Int;
    /**
     * Receiver or context object for the callback; its expected class depends on which interface
     * method runs.
     */
    @JvmField val target: Any?;
    @JvmField val argument: Any?;
    constructor(type : Int, target: Any?, argument: Any?){
        this.type = type
        this.target = target
        this.argument = argument
    }
    /**
     * Builds the pairing that bind expects: target becomes the Executor, argument the work to run,
     * and type is fixed at 10.
     */
    constructor(executor : Executor, argument: Function0<Unit>){
        this.type = 10
        this.target = executor
        this.argument = argument
    }
    override fun create(
        numberOfContents: InstanceContainer
    ): Any? {
        // Type 13 builds a VersionEntry named by target, with a value derived from the Context in
        // the container; any other type runs the wrapped Registration's factory inside a systrace
        // section.
        when (this.type){
            13 ->{
                val context = numberOfContents.get(Context::class.java) as android.content.Context
                val argument = this.argument as PlatformValueReader
                // kind 13 gives targetSdkVersion, 14 gives minSdkVersion, 15 gives a form-factor
                // label, and anything else gives a value derived from the installer package;
                // missing data yields an empty string.
                return VersionEntry(this.target as String, when (argument.kind) {
                    13 -> {
                        context.getApplicationInfo()?.targetSdkVersion?.toString() ?: ""
                    }
                    14 -> {
                        context.getApplicationInfo()?.minSdkVersion?.toString() ?: ""
                    }
                    15 -> {
                        val packMan: PackageManager = context.getPackageManager()
                        // Features are tested in a fixed order, so a device reporting both
                        // television and watch is labelled "tv"; a device with none of them gets
                        // "".
                        if (packMan.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                            "tv"
                        } else if (packMan.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                            "watch"
                        } else if (packMan.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                            "auto"
                        } else if (packMan.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                            "embedded"
                        } else ""
                    }
                    else -> {
                        val pm: PackageManager = context.getPackageManager()
                        val installerPackageName: String? =
                            pm.getInstallerPackageName(context.getPackageName())
                        // A null installer name yields an empty string without calling
                        // FirebaseCommonRegistrar.a.
                        installerPackageName?.let {
                            FirebaseCommonRegistrar.a(it)
                        } ?: ""
                    }
                }
                )
            }
            else ->{
                val traceLabel = target as String?;
                val traceLabel2 = this.argument as Registration
                try {
                    // endSection in the finally block keeps begin and end balanced even when the
                    // factory throws, so later sections on this thread stay correctly nested.
                    Trace.beginSection(traceLabel)
                    return traceLabel2.factory.create(numberOfContents)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
    override fun then(
        task: Task<Any?>
    ): Any? {
        // Removes the pending entry keyed by argument, then hands the same task on unchanged so
        // the chain continues with its original result.
        val store = this.target as PendingRequests;
        val putData = this.argument as String;
        // The removal is serialized with any other block that synchronizes on this same store
        // object.
        synchronized(store) { (store.requests as IndexedMap<Any?, Any?>).remove(putData) }
        return task;
    }
    override fun b(){
        // Type 8 clears the layout's back listener before delegating to the stored listener's b();
        // other types unregister the stored callback from the activity's OnBackInvokedDispatcher.
        when (this.type){
            8 ->{
                val invL = this.target as InAppConstraintLayout;
                val backListener = this.argument as g_2;
                invL.setBackListener(null);
                backListener.b();
            }
            else ->{
                val callback = this.argument as e_2;
                val activity = this.target as Activity;
                activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    override fun execute(): Any? {
        // Type 3 deletes the given events in one statement; other types record each map entry's
        // count as dropped with reason INVALID_PAYLOD, keyed by the entry's string.
        when (this.type){
            3 ->{
                val store = (this.target as EventUploader).eventStore as EventStore
                val events = this.argument as Iterable<PersistedEvent>
                // An empty iterable issues no statement and still returns null.
                if (events.iterator().hasNext()) {
                    // Ids are spliced into the SQL text by toInClause, and the compiled statement
                    // runs directly, removing every matching row.
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(events)
                    store.openDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else ->{
                val uploader = this.target as EventUploader
                // Example: an entry "a" to 3 records a drop count of 3 for key "a"; counts are
                // widened to Long.
                for ((key, value) in this.argument as HashMap<String, Int>) {
                    val count = value.toLong()
                    (uploader.metricsStore as EventStore).recordDropped(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    override fun apply(
        it: Any?,
    ): Any? {
        // Loads up to loadBatchSize events for the query's priority, tops the batch up from the
        // other priorities, attaches metadata rows and returns the combined mutable list.
        val db = it as SQLiteDatabase;
        val store = this.target as EventStore
        val limit = store.config.loadBatchSize;
        val query = this.argument as DeliveryContext;
        var events = store.loadEvents(db, query, limit)
        // Example: with a batch size of 50 and 30 events at the requested priority, 20 slots
        // remain, so the next priority is asked for at most 20 events; once no slots remain the
        // loop stops. Priorities are visited in enum declaration order, skipping the requested
        // one.
        for (priority in DeliveryPriority.values()) {
            if (priority != query.priority) {
                val size = store.config.loadBatchSize - events.size
                if (size <= 0) break
                val builder = DeliveryContext.builder()
                builder.setBackendName(query.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.priority = priority
                // The fallback query keeps the backend name and extras, so only the priority
                // differs from the original.
                builder.extras = query.extras
                val parameters = builder.build()
                val q = store.loadEvents(db, parameters, size)
                events.addAll(q)
            }
        }
        val dependencies = HashMap<Long, MutableSet<EventMetadata>>()
        val depsQuery = StringBuilder()
        depsQuery.append("event_id IN (")
        // Builds a comma-separated list of numeric ids; for example, ids 4, 7 and 9 give "event_id
        // IN (4,7,9)".
        for (i in events.indices) {
            val id = events[i].id
            depsQuery.append(id)
            if (i < events.size - 1) {
                depsQuery.append(',')
            }
        }
        depsQuery.append(')')
        val depsCursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"), depsQuery.toString(), null, null, null, null
        )
        try {
            while (depsCursor.moveToNext()) {
                val id = depsCursor.getLong(0)
                // Rows are grouped by event id, and a set is created the first time an id is seen.
                val deps = dependencies.getOrPut(id) { HashSet() }
                val stringDep = EventMetadata(
                    depsCursor.getString(1), depsCursor.getString(2)
                )
                deps.add(stringDep)
            }
        } finally {
            // Closing in the finally block releases the cursor even if reading a row throws.
            depsCursor.close()
        }
        // Events that have metadata are replaced in place by a copy whose record is rebuilt with
        // each name and value added; events without rows stay as loaded, so list order is kept.
        for (i in events.indices) {
            val event = events[i]
            if (dependencies.containsKey(event.id)) {
                val cEvent = event.record.toBuilder()
                val id = event.id
                dependencies[id]!!.forEach { cEvent.addMetadata(it.name, it.value) }
                val depsEvent = cEvent.build()
                events[i] = PersistedEvent(id, event.context, depsEvent)
            }
        }
        return events;
    }

    override fun onClick(){
        val controller = target as InAppViewController
        val inAppId = (argument as InAppType).inAppId
        val tracker = controller.clickTracker as InAppClickTracker
        val reporter = tracker.analytics as AnalyticsReporter
        // The payload for this in-app's id is built through SafeRunner with "" passed as the
        // default; a blank payload is not sent.
        val payload = SafeRunner.runOrDefault("", ClickPayloadFactory(reporter.serializer, inAppId, 1)) as String
        if (!payload.isBlank()) {
            EventDispatcher.instance.send(reporter.application, "Inapp.Click", payload)
        }
    }
    /**
     * Runs on completion whether the task succeeded or failed, since the task is never inspected,
     * and dispatches the stored Intent.
     */
    override fun onComplete(task: Task<Any?>) {
        val target = this.target as IntentDispatcher;
        target.dispatch(this.argument as Intent);
    }
    override fun bind(pool: CompletionHandle): Any {
        // The flag is shared with the GuardedTask, and a cancellation listener run inline sets it,
        // which makes cancelling the handle visible to the task; with no cancellation, no listener
        // is registered.
        val isDone = AtomicBoolean(false)
        pool.cancellation?.addListener(Runnable { isDone.set(true) }, InlineExecutor.INSTANCE)
        (target as Executor).execute(
            GuardedTask(isDone, pool, argument as Function0<Unit>),
        )
        // Returns right after handing the task to the executor, without waiting for it to run.
        return Unit
    }
    override fun onResponse(response: Any?) {
        val response = response as JSONObject;
        val sender = target as BackgroundEventSender;
        val callback = this.argument as (String) -> Unit;
        SdkLogger.debug(sender, "Event from background successful sent")
        // The response JSON is passed to the callback as the text produced by toString.
        callback.invoke(response.toString())
    }
    override fun onFailure(e: Exception) {
        // Maps a location-settings failure onto the ResultCallback. Other status codes on a
        // resolvable exception return without invoking the callback, and any non-resolvable
        // exception reports SERVICE_STATUS_ERROR.
        val target = target as LocationSettingsHelper;
        val argument =this.argument as ResultCallback
        if (e is ResolvableApiException) {
            when (e.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // The outcome of the resolution dialog arrives in the activity's
                        // onActivityResult under request code 4097, not through this callback.
                        e.startResolutionForResult(target.activity, 4097)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        argument.error(
                            "SERVICE_STATUS_ERROR",
                            "Could not resolve location request",
                            null
                        )
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    argument.error(
                        "SERVICE_STATUS_DISABLED",
                        "Failed to get location. Location services disabled",
                        null
                    )
                }
                else -> {

                }
            }
            return
        }
        argument.error(
            "SERVICE_STATUS_ERROR",
            "Unexpected error type received",
            null
        )
    }
    override fun onSuccess(appSetIdInfo: Any?) {
        var appSetIdInfo = appSetIdInfo as AppSetIdInfo
        val unnamedCls = target as AppSetIdCollector
        val status_map = unnamedCls.state as ResumeStateBool
        // The returned scope is always stored; the id is stored only when the requested scope in
        // argument matches it. For example, argument AppSetIdScopeApp with a returned scope of 2
        // records the scope but leaves the id unset.
        status_map.appSetIdScope = appSetIdInfo.getScope()
        val id = appSetIdInfo.getId()
        val scopeApp = b_2.AppSetIdScopeApp
        if (scopeApp == argument && status_map.appSetIdScope == 1)
            status_map.setAppSetId(id)
        val scopeDeveloper = b_2.AppSetIdScopeDeveloper
        if (scopeDeveloper == argument && status_map.appSetIdScope == 2)
            status_map.setAppSetId(id)
    }

}
