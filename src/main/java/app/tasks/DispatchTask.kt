/*
 * Runs one of many small jobs on whatever executor or handler receives it, chosen by taskType,
 * with the three untyped params cast to the types that job needs. The jobs include starting an
 * action mode, scheduling a transport event, delivering HTTP call results, loading an emoji font,
 * querying a bound worker service, running a cancellable block into a future, finishing a work
 * processor run, handling a message intent, and forwarding WebView and push events to plugin
 * channels. The secondary constructors fix the type for two of these jobs, and only the scheduling
 * one sets callback.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.H0_2
import androidx.fragment.app.v0_2
import binding.WorkerServiceClient
import callbacks.ScheduleCallback
import channels.PluginMessenger
import com.google.android.gms.tasks.TaskCompletionSource
import common.IndexedCallback
import concurrency.LoadCallback
import connection.WorkerConnection
import fonts.FontConfigHelper
import futures.FutureCompleter
import futures.ResultFuture
import holders.ProcessorRef
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import ids.WorkKeys
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.J0_2
import io.appmetrica.analytics.impl.b0_2
import io.appmetrica.analytics.impl.s1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import logging.WorkLog
import messaging.MessageIntentHandler
import persistence.LocalEventStore
import push.PushPlugin
import scheduling.EventScheduler
import shared.CallHolder
import shared.MessageChannel
import transport.TransportEvent
import transport.TransportRequest
import uploader.UploadBackend
import webview.InstanceManager
import webview.ReplyAdapter
import webview.ReplyLambda
import webview.WebViewClientProxy
import work.CompletionListener
import work.StartRequest
import work.StartToken
import work.WorkProcessor
import zone.bi.mobile.fingerprint.impl.cs.FpWorkerService
import zone.bi.mobile.fingerprint.impl.cs.b_2

/**
 * The params mean something different for each type, and a value of the wrong type fails its cast
 * at run time. Any taskType outside 0 to 17 falls through to the push branch.
 */
class DispatchTask(val param1: Any?, val param2: Any?, val param3: Any?, val taskType: Int) : Runnable {
    /** The scheduling job's completion callback; only type 1 sets it. */
    private var callback: ScheduleCallback? = null

    /**
     * Builds the scheduling job (type 1), which tells the callback whether the event was
     * scheduled.
     */
    constructor(
        scheduler: EventScheduler,
        request: TransportRequest,
        callback: ScheduleCallback,
        event: TransportEvent
    ) : this(scheduler, request, event, 1) {
        // Set after the primary constructor runs. Every other construction leaves it null, and the
        // callback?. calls in type 1 then do nothing.
        this.callback = callback
    }

    /**
     * Builds type 12, which runs block only if cancelled is still false when run() is called.
     */
    constructor(cancelled: AtomicBoolean, completer: FutureCompleter, block: () -> Any?) : this(cancelled, completer, block, 12)

    override fun run() {
        when (taskType) {
            // Starts an action mode on the host's view with the wrapped callbacks. A null result
            // means none was shown, and closing the channel lets the coroutine waiting on it
            // resume.
            0 -> {
                val channel = param1 as ActionHost
                channel.actionMode = channel.view.startActionMode(ActionCallbackWrapper(param2 as ActionCallbackHolder), 1)
                if (channel.actionMode == null) {
                    (param3 as ContinuationChannel).close()
                }
            }
            1 -> {
                val task = param2 as TransportRequest
                val backendName = task.backendName
                val eventContext = param3 as TransportEvent
                val transport = param1 as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    // The backend is looked up by the request's backend name. An unregistered name
                    // logs a warning and fails the callback, and nothing is scheduled.
                    val backend = transport.backendRegistry.get(backendName)
                    if (backend == null) {
                        val error = "Transport backend '$backendName' is not registered"
                        logger.warning(error)
                        callback?.onSchedule(IllegalArgumentException(error))
                    } else {
                        // The decorated event is written inside the store's critical section, and
                        // onSchedule(null) follows only if that call returns without throwing.
                        val eventBatch = (backend as UploadBackend).decorate(eventContext)
                        (transport.guard as LocalEventStore).runCriticalSection(IndexedCallback(transport, task, eventBatch, 2))
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure is logged and handed to the callback, so this task never throws
                    // on the executor that runs it.
                    logger.warning("Error scheduling event ${e.message}")
                    callback?.onSchedule(e)
                }
            }
            // If the call was canceled by the time this runs, the callback gets an
            // IOException("Canceled") instead of the response, so a canceled call never reaches
            // onResponse.
            2 -> {
                val job = (param1 as CallHolder).secondary as HttpCall
                if (job.transmitter.isCanceled) {
                    (param2 as HttpCallback).onFailure(job, IOException("Canceled"))
                } else {
                    (param2 as HttpCallback).onResponse(job, param3 as HttpResponse)
                }
            }
            // Hands the stored throwable to the callback's onFailure for the same call.
            3 -> {
                val job = (param1 as CallHolder).secondary as HttpCall
                val responseCallback = param2 as HttpCallback
                responseCallback.onFailure(job, param3 as Throwable)
            }
            4 -> {
                val wrapper = param1 as androidx.emoji2.text.l
                val completer = param2 as LoadCallback
                val mainThreadPool = param3 as ThreadPoolExecutor
                // A missing font config is thrown so that one catch handles every failure,
                // including one from the load call. Each failure fails the completer and shuts the
                // pool down; on success the pool is left running.
                try {
                    val provider = FontConfigHelper.createConfig(wrapper.b)
                    if (provider != null) {
                        val loader = provider.b as androidx.emoji2.text.r
                        synchronized(loader.d) {
                            loader.f = mainThreadPool
                        }
                        (provider.b as androidx.emoji2.text.i_2).a(androidx.emoji2.text.k(completer, mainThreadPool))
                    } else {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                } catch (e: Throwable) {
                    completer.fail(e)
                    mainThreadPool.shutdown()
                }
            }
            5 -> {
                val group = param1 as ViewGroup
                val activityOptions = param3 as androidx.fragment.app.e_2
                group.endViewTransition(param2 as View)
                activityOptions.c.a.c(activityOptions)
            }
            6 -> {
                val backStackEntry = param3 as androidx.fragment.app.n_2
                val dispatchedFragment = (param1 as H0_2).c
                val comingFragment = (param2 as H0_2).c
                val transitionImpl = v0_2.a

                if (backStackEntry.o) {
                    comingFragment.getEnterTransitionCallback()
                } else {
                    dispatchedFragment.getEnterTransitionCallback()
                }
            }
            7 -> {
                val context = param2 as IntArray
                val permissionChecker = param1 as WorkerServiceClient
                val permissionCheckerThread = param3 as CountDownLatch
                // The result callback is stored on the client before either path, so it is already
                // in place when a bound call reports or a bind is started.
                permissionChecker.resultCallback = IndexedCallback(context, permissionChecker, permissionCheckerThread, 6)
                // When bound, the service is called directly and its result is reported at once;
                // bound with no service reports nothing and returns. When not bound, the service
                // is bound with BIND_AUTO_CREATE and nothing is reported here.
                if (permissionChecker.bound) {
                    val service = permissionChecker.service as b_2?
                    if (service != null) {
                        // -1 is reported when the worker service call fails
                        val permission = try {
                            service.a()
                        } catch (e: RemoteException) {
                            -1
                        }
                        (permissionChecker.resultCallback as IndexedCallback).onResult(permission)
                    }
                    return
                } else {
                    val context = permissionChecker.context as Context
                    val serviceIntent = Intent(context, FpWorkerService::class.java)
                    context.bindService(serviceIntent, permissionChecker.connection as WorkerConnection, Context.BIND_AUTO_CREATE)
                }
            }
            8 -> {
                // Types 8 to 10 only pass their params on to analytics helpers, with param1 as the
                // receiver in each.
                val client = param1 as J0_2
                J0_2.a(client, param2 as PluginErrorDetails, param3 as String)
            }
            9 -> {
                val context = param2 as Context
                val apiKey = param1 as b0_2
                val dataReset = param3 as AppMetricaLibraryAdapterConfig
                b0_2.a(apiKey, context, dataReset)
            }
            10 -> {
                val context = param2 as Context
                val startupParamsCallback = param1 as s1_2
                val config = param3 as AppMetricaConfig
                startupParamsCallback.b(context, config)
            }
            // Types 11 and 12 run the block only while the flag is false. Its value goes to set
            // and any throwable goes to setException, so the completer gets exactly one outcome;
            // if the flag is already true, the completer is left untouched.
            11 -> {
                val request = param2 as FutureCompleter
                val response = param3 as () -> Any?
                if (!(param1 as AtomicBoolean).get()) {
                    try {
                        request.set(response.invoke())
                    } catch (e: Throwable) {
                        request.setException(e)
                    }
                }
            }
            // Same as type 11; this is the type the three-argument constructor builds.
            12 -> {
                val request = param2 as FutureCompleter
                val response = param3 as () -> Any?
                if (!(param1 as AtomicBoolean).get()) {
                    try {
                        request.set(response.invoke())
                    } catch (e: Throwable) {
                        request.setException(e)
                    }
                }
            }
            13 -> {
                val runnable = param1 as WorkProcessor
                val future = param2 as ResultFuture
                val request = param3 as StartToken
                // get() blocks until the future completes. An interrupt or a failed future counts
                // as true, so the work is reported for reschedule.
                val taskId = try {
                    future.delegate.get() as Boolean
                } catch (ignored: InterruptedException) {
                    true
                } catch (ignored: ExecutionException) {
                    true
                }
                // The token is removed only if the processor still holds this exact instance, so a
                // newer start for the same id keeps its token. Listeners receive the key and the
                // reschedule flag while the lock is held.
                synchronized(runnable.lock) {
                    val key = WorkKeys.keyOf(request.spec)
                    val id = key.workSpecId
                    if (runnable.tokenFor(id) === request) {
                        runnable.removeToken(id)
                    }
                    WorkLog.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + id + " executed; reschedule = " + taskId)
                    for (completer in runnable.listeners as ArrayList<CompletionListener>) {
                        completer.onExecuted(key, taskId)
                    }
                }
            }
            // Starts the request on the processor held by the reference, passing the third param
            // along.
            14 -> {
                val request = param2 as StartRequest
                val taskLatch = param3 as androidx.biometric.e_2
                ((param1 as ProcessorRef).processor as WorkProcessor).startWork(request, taskLatch)
            }
            15 -> {
                val intent = param2 as Intent
                val completionSource = param3 as TaskCompletionSource<Void?>
                val firebaseInstanceID = param1 as MessageIntentHandler
                // The finally block sets the result even when handle throws, so waiters on the
                // task always complete, and the exception still propagates out of run().
                try {
                    firebaseInstanceID.handle(intent)
                } finally {
                    completionSource.setResult(null)
                }
            }
            // Sends the proxy, view and request on the named channel only when the instance
            // manager knows the proxy; otherwise the error call runs with a missing-instance-error
            // code and nothing is sent. Type 17 does the same for requestLoading, using reply
            // adapter tag 2 instead of 1.
            16 -> {
                val reply = ReplyLambda(2)
                val result = param1 as WebViewClientProxy
                val api = result.api
                val view = param2 as WebView
                val request = param3 as ClientCertRequest
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(result)) {
                    ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.v(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                    WebViewClientProxy.STATE
                } else {
                    val codec = registrar.codec()
                    val messenger = registrar.messenger as PluginMessenger
                    val method = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                    MessageChannel(messenger, method, codec, null).send(listOf(result, view, request), ReplyAdapter(reply, 1))
                }
            }
            17 -> {
                val reply = ReplyLambda(2)
                val result = param1 as WebViewClientProxy
                val api = result.api
                val view = param2 as WebView
                val request = param3 as WebResourceRequest
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(result)) {
                    ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.v(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                    WebViewClientProxy.STATE
                } else {
                    val codec = registrar.codec()
                    val messenger = registrar.messenger as PluginMessenger
                    val method = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"
                    MessageChannel(messenger, method, codec, null).send(listOf(result, view, request), ReplyAdapter(reply, 2))
                }
            }
            else -> {
                // Any other type invokes pushClicked with the two string params and no result
                // handler.
                val channel = (param1 as PushPlugin).channel
                channel.invokeMethod("pushClicked", listOf(param2 as String, param3 as String), null)
            }
        }
    }
}
