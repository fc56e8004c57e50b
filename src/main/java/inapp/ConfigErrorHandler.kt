package inapp

import cloud.mindbox.mobile_sdk.logger.Core
import kotlinx.coroutines.CoroutineExceptionHandler
import cloud.mindbox.mobile_sdk.logger.ErrorReporter
import cloud.mindbox.mobile_sdk.managers.PreferenceReader
import cloud.mindbox.mobile_sdk.managers.IoScope
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * One handler serves three owners. Each constructor sets `kind` to match the cast that
 * handleException applies to `target`, so the two must stay paired.
 */
class ConfigErrorHandler : AbstractCoroutineContextElement, CoroutineExceptionHandler {

    val kind: Int
    val target: Any

    constructor(manager: InAppMessageManager) : super(CoroutineExceptionHandler) {
        kind = 0
        target = manager
    }


    /**
     * Only kinds 0 and 1 do anything. Kind 2, set by the ErrorSource constructor, falls into the
     * empty branch and the exception is dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                val manager = target as InAppMessageManager
                if (exception is com.android.volley.VolleyError) {
                    val networkResponse = exception.networkResponse
                    // A 404 means the server has no config. The config is cleared to an empty
                    // string instead of falling back to the cached copy.
                    if (networkResponse?.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        ErrorReporter.logWarning(exception, InAppMessageManager.retryPolicy, "Config not found")
                        IoScope.setConfig("")
                    } else {
                        // Any other HTTP error marks the session as having a fetch error before
                        // the cached config is restored.
                        manager.sessionStorageManager.configFetchingError = true
                        // Reads the cached config, falling back to an empty string on any failure
                        val fallback: (Throwable) -> String = { "" }
                        // The inner runCatching handles read failures and yields the null
                        // fallback, which becomes "". The outer one catches anything left and
                        // yields the "" fallback.
                        val storedConfig = runCatching {
                            val reader = PreferenceReader("IN_APP_CONFIG", null, 0)
                            val nullFallback: (Throwable) -> String? = { null }
                            val value = runCatching { reader.invoke() }.getOrElse { error ->
                                try {
                                    // Logging can itself throw. Catching it here keeps the failure
                                    // from escaping the handler, and println is the last resort.
                                    ErrorReporter.logError(error, Core, "Mindbox caught unhandled error")
                                } catch (e: Throwable) {
                                    println(e.message)
                                }
                                nullFallback.invoke(error)
                            } as String?
                            value ?: ""
                        }.getOrElse { error ->
                            try {
                                ErrorReporter.logError(error, Core, "Mindbox caught unhandled error")
                            } catch (e: Throwable) {
                                println(e.message)
                            }
                            fallback.invoke(error)
                        } as String
                        IoScope.setConfig(storedConfig)
                        // The error is logged only after the cached config has been restored.
                        ErrorReporter.logError(exception, InAppMessageManager.retryPolicy, "Failed to get config")
                    }
                } else {
                    // Reads the cached config, falling back to an empty string on any failure
                    val fallback: (Throwable) -> String = { "" }
                    // Non-HTTP failures restore the cached config the same way but leave
                    // configFetchingError unset. They are logged under the manager's class instead
                    // of retryPolicy.
                    val storedConfig = runCatching {
                        val reader = PreferenceReader("IN_APP_CONFIG", null, 0)
                        val nullFallback: (Throwable) -> String? = { null }
                        val value = runCatching { reader.invoke() }.getOrElse { error ->
                            try {
                                ErrorReporter.logError(error, Core, "Mindbox caught unhandled error")
                            } catch (e: Throwable) {
                                println(e.message)
                            }
                            nullFallback.invoke(error)
                        } as String?
                        value ?: ""
                    }.getOrElse { error ->
                        try {
                            ErrorReporter.logError(error, Core, "Mindbox caught unhandled error")
                        } catch (e: Throwable) {
                            println(e.message)
                        }
                        fallback.invoke(error)
                    } as String
                    IoScope.setConfig(storedConfig)
                    ErrorReporter.logError(
                        exception,
                        manager::class,
                        "Failed to get config"
                    )
                }
            }
            else -> {
            }
        }
    }
}
