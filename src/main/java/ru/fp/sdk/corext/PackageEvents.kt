package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** The SDK's log. */
object DateLabel {
    fun info(tag: String, level: Int, message: String, error: Throwable?) {
        Log.i(tag, message, error)
    }
}

object EventUtils {
    /** Waits until the work dispatcher has run what was queued before this call. */
    suspend fun runOn(dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {}
    }
}

/** A flow update that replaces the value with [value]. */
class FlowLambda(private val arity: Int, private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(previous: Any?): Any? = value
}

/** A package removal, sent to the registrar's state flow. */
class ReportAction(val message: String)

/** Hands each package event to the registrar on its executor: selector 0 an install, 1 a removal. */
class PackageEventCallback(private val registrar: BroadcastRegistrar, private val selector: Int) : (String) -> Unit {
    override fun invoke(packageName: String) {
        registrar.executor.execute {
            runBlocking {
                if (selector == 0) registrar.reportStatus(packageName) else registrar.reportFailure(packageName)
            }
        }
    }
}

/** Registers the package receivers: bindReceiver for installs, unbindReceiver for removals. */
object ReceiverBinder {
    fun bindReceiver(context: Context, onPackage: (String) -> Unit): BroadcastReceiver =
        register(context, Intent.ACTION_PACKAGE_ADDED, onPackage)

    fun unbindReceiver(context: Context, onPackage: (String) -> Unit): BroadcastReceiver =
        register(context, Intent.ACTION_PACKAGE_FULLY_REMOVED, onPackage)

    private fun register(context: Context, action: String, onPackage: (String) -> Unit): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.data?.schemeSpecificPart?.let(onPackage)
            }
        }
        val filter = IntentFilter(action).apply { addDataScheme("package") }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        return receiver
    }
}
