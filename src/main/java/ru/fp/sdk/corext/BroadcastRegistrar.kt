/*
 * Logs status and failure reports one at a time under a mutex and records a report object in a
 * shared state flow, and binds or unbinds a package-event receiver depending on a mode. Each
 * report call decodes a log tag and a message prefix from byte arrays and logs the prefix joined
 * with the caller's text. It then applies a FlowLambda update to mainDispatcher and stores a Token
 * or ReportAction there only if the flow holds null at that moment. registerReceiver does not take
 * the lock and overwrites receiverRegistry with whatever the chosen ReceiverBinder call returns.
 */
package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineDispatcher as o0_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.update
import java.util.concurrent.Executors

class BroadcastRegistrar(
    private val config: ActionQueue,
    private val contextHolder: Context,
    private val workDispatcher: o0_2,
    private val mode: Int
) {
    /**
     * Starts as null; both report methods write to it only through compareAndSet(null, ...), so a
     * report object is stored only while the value is null.
     */
    private val mainDispatcher = MutableStateFlow<Any?>(null)
    private val receiverRegistry = MutableStateFlow<Any?>(null)
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Keeps each report's update-then-compareAndSet sequence from interleaving with another
     * report's sequence.
     */
    private val lock = Mutex()

    suspend fun reportStatus(status: String) {
        lock.withLock {
            EventUtils.runOn(workDispatcher)

            // Encoded string: each kept byte is followed by a skip of the next step count
            val tagBytes = byteArrayOf(80, 12, -39, -86, 97, 64, 23, 93, 99, 20, -53, 114, 101, 107, 81, 48, 115, 116,
                97, 98, -95, -87, 103, 42, -12, -108, -128, 101, -110, -43, -51, 115, -50, 55, -10, -74, 67, 28, 47,
                111, 126, -65, 16, 110, -78, 66, -110, 116, -107, 104, -51, -78, 114, -94, -14, -61, -51, 97, 19, -7,
                -72, 99, -75, -125, -99, 62, 116, 2, -69)
            val tagSteps = listOf(3, 3, 4, 4, 3, 4, 3, 4, 2, 3, 3, 4, 4, 3, 4, 2)
            val tagChars = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            // Keeps the byte at tagIndex, then moves ahead by one plus the next step count. With
            // steps 3 and 3, indices 0, 4 and 8 are kept. Once the steps run out, every following
            // byte is kept until index 69.
            while (tagIndex < 69) {
                tagChars.add(tagBytes[tagIndex])
                tagIndex++
                if (tagStep < tagSteps.size) {
                    tagIndex += tagSteps[tagStep]
                    tagStep++
                }
            }
            // The kept bytes are read as UTF-8, so the text depends only on the bytes and steps
            // above.
            val tag = String(tagChars.toByteArray(), Charsets.UTF_8)

            // Encoded string: each kept byte is followed by a skip of the next step count
            val textBytes = byteArrayOf(80, -56, -15, 82, -114, 97, 92, 44, -120, -128, 99, 67, -82, -2, -122, 107,
                -26, -47, 1, -126, 97, 10, 76, 103, -123, -115, 14, 56, 101, 62, -117, -35, -119, 32, -115, 18, 105,
                -124, -89, 78, 110, 0, -92, 76, 1, 115, 77, -106, 114, 116, 68, -56, 97, 120, 11, 73, 108, -98, 45,
                108, -30, 89, 45, 101, 58, -75, 29, 100, -102, -119, 123, 58, -104, 95, 17, 32, 65, 77, 42)
            val textSteps = listOf(4, 4, 4, 4, 2, 4, 4, 2, 3, 4, 3, 2, 3, 2, 3, 3, 3, 3, 3)
            val textChars = ArrayList<Byte>()
            var textIndex = 0
            var textStep = 0
            while (textIndex < 79) {
                textChars.add(textBytes[textIndex])
                textIndex++
                if (textStep < textSteps.size) {
                    textIndex += textSteps[textStep]
                    textStep++
                }
            }
            val text = String(textChars.toByteArray(), Charsets.UTF_8)

            // The decoded text comes first and the caller's status is appended unchanged.
            DateLabel.info(tag, 12, text + status, null)
            
            // This update runs before compareAndSet, so the Token below is stored only if the
            // value is null after this update.
            mainDispatcher.update(FlowLambda(2, null, 0))
            
            // If the value is not null, compareAndSet returns false, the Token is dropped, and no
            // error is raised.
            mainDispatcher.compareAndSet(null, Token(status))
        }
    }

    suspend fun reportFailure(message: String) {
        lock.withLock {
            EventUtils.runOn(workDispatcher)
            // In this method the flow update runs before the strings are decoded, but the order
            // still holds because the whole body runs under the lock.
            mainDispatcher.update(FlowLambda(2, null, 0))

            // Encoded string: each kept byte is followed by a skip of the next step count
            val tagBytes = byteArrayOf(80, -103, 123, 87, -100, 97, -42, 46, 99, -120, 63, 77, 107, 18, -120, 97, -32,
                -10, -83, 89, 103, -114, -18, -6, 101, -10, 23, -26, 115, 115, -29, 43, 67, -30, -118, 35, 111, 87,
                -47, 41, -116, 110, -81, 3, -53, 116, 3, 23, 114, -59, 19, -54, -113, 97, -11, 112, -8, -97, 99, -119,
                120, 116, -78, 67)
            val tagSteps = listOf(4, 2, 3, 2, 4, 3, 4, 2, 3, 4, 3, 2, 4, 4, 2, 2)
            val tagChars = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            // Uses the same skip scheme as reportStatus, with its own 16 step counts and a bound
            // of 64 bytes.
            while (tagIndex < 64) {
                tagChars.add(tagBytes[tagIndex])
                tagIndex++
                if (tagStep < tagSteps.size) {
                    tagIndex += tagSteps[tagStep]
                    tagStep++
                }
            }
            val tag = String(tagChars.toByteArray(), Charsets.UTF_8)

            // Encoded string: each kept byte is followed by a skip of the next step count
            val textBytes = byteArrayOf(80, 109, -33, 97, -97, 59, 119, -25, 99, 23, -111, 123, -40, 107, -126, 96,
                110, -12, 97, -109, 42, 103, 61, -111, 101, -71, -39, 32, -93, -105, 117, -18, 81, 110, 94, 119, 122,
                113, 105, 33, 99, 121, 110, 115, -63, 115, -3, 120, 116, -5, -10, 47, -45, 97, -62, -34, 103, -123,
                108, -63, -54, -115, -76, 108, -35, 50, 4, 101, 75, -74, -82, 121, 100, -89, -96, -92, 58, 4, -10, 32,
                -79, 124, -21)
            val textSteps = listOf(2, 4, 4, 4, 2, 2, 2, 2, 2, 4, 3, 2, 2, 4, 4, 4, 3, 4, 3, 2, 3)
            val textChars = ArrayList<Byte>()
            var textIndex = 0
            var textStep = 0
            while (textIndex < 83) {
                textChars.add(textBytes[textIndex])
                textIndex++
                if (textStep < textSteps.size) {
                    textIndex += textSteps[textStep]
                    textStep++
                }
            }
            val text = String(textChars.toByteArray(), Charsets.UTF_8)

            // The decoded prefix is followed by the caller's message, logged with the same level
            // argument as reportStatus.
            DateLabel.info(tag, 12, text + message, null)
            
            // ReportAction is stored only when the value is null, so an earlier report that is
            // still in place makes this one a no-op.
            mainDispatcher.compareAndSet(null, ReportAction(message))
        }
    }
    /**
     * Runs without the lock, so calls can overlap with reports and with each other; the last call
     * to finish decides the value left in receiverRegistry.
     */
    suspend fun registerReceiver()
    {
        when (mode)
        {
            // Mode 0 binds with a callback flagged 0, and any other mode unbinds with a callback
            // flagged 1. In both branches the result replaces receiverRegistry.
            0 -> {
                receiverRegistry.value = ReceiverBinder.bindReceiver(contextHolder, PackageEventCallback(this, 0))
            }
            else-> {
                receiverRegistry.value = ReceiverBinder.unbindReceiver(contextHolder, PackageEventCallback(this, 1))
            }
        }
    }


}
