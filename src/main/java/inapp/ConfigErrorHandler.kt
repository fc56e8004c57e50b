package inapp

import core.ByteListHelper
import core.Core
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.ErrorReporter
import managers.PreferenceReader
import platform.ErrorSource
import prefs.IoScope
import ru.fp.sdk.corext.CoreLogger
import ru.fp.sdk.corext.CoreService
import ru.fp.sdk.corext.LogConstants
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

    constructor(service: CoreService) : super(CoroutineExceptionHandler) {
        kind = 1
        target = service
    }

    constructor(manager: InAppMessageManager) : super(CoroutineExceptionHandler) {
        kind = 0
        target = manager
    }

    constructor(source: ErrorSource) : super(CoroutineExceptionHandler) {
        kind = 2
        target = source
    }

    /**
     * Only kinds 0 and 1 do anything. Kind 2, set by the ErrorSource constructor, falls into the
     * empty branch and the exception is dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                val manager = target as InAppMessageManager
                if (exception is com.android.volley.n_2) {
                    val networkResponse = exception.a
                    // A 404 means the server has no config. The config is cleared to an empty
                    // string instead of falling back to the cached copy.
                    if (networkResponse?.a == HttpURLConnection.HTTP_NOT_FOUND) {
                        ErrorReporter.logWarning(exception, InAppMessageManager.retryPolicy, "Config not found")
                        IoScope.setConfig("")
                    } else {
                        // Any other HTTP error marks the session as having a fetch error before
                        // the cached config is restored.
                        manager.sessionStorageManager.configFetchingError = true
                        // Reads the cached config, falling back to an empty string on any failure
                        val fallback = cloud.mindbox.mobile_sdk.utils.c_2("", 0)
                        // The inner runCatching handles read failures and yields the null
                        // fallback, which becomes "". The outer one catches anything left and
                        // yields the "" fallback.
                        val storedConfig = runCatching {
                            val reader = PreferenceReader("IN_APP_CONFIG", null, 0)
                            val nullFallback = cloud.mindbox.mobile_sdk.utils.c_2(null, 0)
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
                    val fallback = cloud.mindbox.mobile_sdk.utils.c_2("", 0)
                    // Non-HTTP failures restore the cached config the same way but leave
                    // configFetchingError unset. They are logged under the manager's class instead
                    // of retryPolicy.
                    val storedConfig = runCatching {
                        val reader = PreferenceReader("IN_APP_CONFIG", null, 0)
                        val nullFallback = cloud.mindbox.mobile_sdk.utils.c_2(null, 0)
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
            1 -> {
                val state = CoreLogger.state
                // The tag and the message are assembled from interleaved byte arrays
                val tagBytes = byteArrayOf(
                    77, -32, 11, 97, -34, 96, -47, 105, 52, 72, 110, 4, 79, 39, -92, 83, -114, -91, -108,
                    99, 14, -50, 111, -81, 63, 91, 112, 3, 6, -45, -57, 101, -70, 21
                )
                // Each pass appends tagBytes[index], then adds the next step while steps remain.
                // Once the steps run out, progress depends only on the index that append returns.
                val tagSteps = listOf(2, 3, 2, 4, 3, 2, 3, 4, 2)
                val tagList = ArrayList<Byte>()
                var index = 0
                var step = 0
                // The bound 34 equals the length of tagBytes.
                while (index < 34) {
                    index = ByteListHelper.append(tagBytes[index], tagList, index, 1)
                    if (step < tagSteps.size) {
                        index += tagSteps[step]
                        step++
                    }
                }
                val tag = String(tagList.toByteArray(), Charsets.UTF_8)
                val builder = StringBuilder()
                val messageBytes = byteArrayOf(
                    101, 66, -37, -61, -97, 114, 30, 11, 114, 8, -117, 13, 111, 55, -85, 19, 14, 114, -60,
                    34, -20, -120, 32, -103, -2, 105, 102, 85, 110, 44, 46, 32, 46, 104, -14, 115, -103, 30, 8,
                    99, -42, 11, 115, -21, 111, 37, -107, -19, 82, 112, -111, -90, -105, -51, 101, 39, 3, 3, 32,
                    -20, -31, 7, -99, 102, 32, -44, 111, 93, 19, 96, -17, 114, -105, -128, 32, 72, -107, 64, 83,
                    115, 114, 100, -46, 100, 40, 74, 107, -74, -15, 32, 103, -20, -105, 8, 118, -53, -98, 101,
                    -70, -3, 114, -106, -39, 115, 11, -3, -35, 105, 46, -122, -81, 111, -112, 118, 110, -92, -6,
                    123, 32, 58, 1, 6, -11, 22, 32, -87, -46
                )
                val messageSteps = listOf(
                    4, 2, 3, 4, 4, 2, 2, 2, 3, 3, 4, 4, 4, 3, 4, 2,
                    4, 2, 4, 3, 2, 2, 4, 2, 2, 2, 3, 3, 2, 4, 4, 2
                )
                val messageList = ArrayList<Byte>()
                var messageIndex = 0
                var messageStep = 0
                // The bound 127 equals the length of messageBytes, and the walk follows the same
                // rules as the tag loop.
                while (messageIndex < 127) {
                    messageIndex = ByteListHelper.append(messageBytes[messageIndex], messageList, messageIndex, 1)
                    if (messageStep < messageSteps.size) {
                        messageIndex += messageSteps[messageStep]
                        messageStep++
                    }
                }
                // The assembled message is followed by LogConstants.suffix, and the exception is
                // passed along to CoreLogger.
                CoreLogger.log(
                    tag,
                    8,
                    builder.append(String(messageList.toByteArray(), Charsets.UTF_8)).append(LogConstants.suffix).toString(),
                    exception
                )
            }
            else -> {
            }
        }
    }
}
