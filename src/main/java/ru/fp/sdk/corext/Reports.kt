package ru.fp.sdk.corext

import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** Which report kinds the current settings let through. */
class ReportSettings(val allowed: Set<Int>) {
    fun allows(kind: Int): Boolean = kind in allowed
}

/** One report: its source, kind, the settings it was made under, label, tag, time and id. */
class ReportEvent(
    val source: String,
    val kind: Int,
    val settings: ReportSettings,
    val label: String,
    val tag: String,
    val time: Long,
    val id: String
)

/** Collects the SDK's reports once it is ready; each key sent once is kept in [sentKeys]. */
class EventReporter(settings: ReportSettings) {
    val readySignal = MutableStateFlow(false)
    val settings = MutableStateFlow(settings)
    val sentKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())
    val reports = ConcurrentLinkedQueue<ReportEvent>()

    fun report(event: ReportEvent, urgent: Boolean) {
        reports.add(event)
    }

    companion object {
        const val SOURCE = "corext"
    }
}

object AwaitSupport {
    suspend fun awaitReady(readySignal: MutableStateFlow<Boolean>) {
        readySignal.first { it }
    }
}

object ReportKeys {
    /** The report key: the builder's text followed by the two parts. */
    fun join(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
}
