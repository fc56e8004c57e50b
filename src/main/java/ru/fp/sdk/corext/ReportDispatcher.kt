/*
 * Sends one type-3 report event once the reporter is ready and its current settings allow type 3.
 * When notify is set, a group key built from the tag, the label and three decoded byte tables is
 * checked against, then added to, the reporter's sentKeys before the event is sent.
 */
package ru.fp.sdk.corext

import codec.ByteCollector
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class ReportDispatcher(
    private val client: EventReporter,
    private val notify: Boolean,
    private val tag: String,
    private val label: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the ready signal lets it go on, so settings are read only after
        // readiness.
        AwaitSupport.awaitReady(client.readySignal)
        val state = client.settings
        // Settings that do not allow 3 end the call quietly, before any key is recorded or event
        // built.
        if (!state.value.allows(3)) return
        if (notify) {
            val bs = byteArrayOf(45, -96, 46)
            val list = listOf(2)
            val list1 = ArrayList<Byte>()
            var i = 0
            var i1 = 0
            // On each pass ByteCollector takes the byte at the current index and returns the next
            // index, then the next skip is added while any remain; once the skips run out, only
            // the collector's return moves i forward.
            while (i < 3) {
                i = ByteCollector.collect(bs[i], list1, i, 1)
                if (i1 < list.size) {
                    i += list[i1]
                    i1++
                }
            }
            val proc = String(list1.toByteArray(), Charsets.UTF_8)
            val builder = StringBuilder().append(tag)
            val bs2 = byteArrayOf(124, -2, -107, 124, -80, -56, 124, 0, -96, -10)
            val list2 = listOf(2, 2, 3)
            val list3 = ArrayList<Byte>()
            var i2 = 0
            var i3 = 0
            // Same decoding walk over a ten-byte table with skips 2, 2 and 3.
            while (i2 < 10) {
                i2 = ByteCollector.collect(bs2[i2], list3, i2, 1)
                if (i3 < list2.size) {
                    i2 += list2[i3]
                    i3++
                }
            }
            val builder1 = builder.append(String(list3.toByteArray(), Charsets.UTF_8)).append(label)
            val bs4 = byteArrayOf(124, 16, 38, -38, 85, 124, -36, -7, 124, -103, 108)
            val list4 = listOf(4, 2, 2)
            val list5 = ArrayList<Byte>()
            var i4 = 0
            var i5 = 0
            // Same decoding walk again, over eleven bytes with skips 4, 2 and 2.
            while (i4 < 11) {
                i4 = ByteCollector.collect(bs4[i4], list5, i4, 1)
                if (i5 < list4.size) {
                    i4 += list4[i5]
                    i5++
                }
            }
            val groupId = ReportKeys.join(
                builder1,
                String(list5.toByteArray(), Charsets.UTF_8),
                proc
            )
            // Each tag/label pair is reported only once
            if (client.sentKeys.contains(groupId)) return
            client.sentKeys.add(groupId)
        }
        // A fresh random UUID and the current time in milliseconds are attached, so each dispatch
        // yields a distinct event even for the same tag and label.
        val event = ReportEvent(
            EventReporter.SOURCE,
            3,
            state.value,
            label,
            tag,
            System.currentTimeMillis(),
            UUID.randomUUID().toString()
        )
        client.report(event, false)
    }
}
