package analytics

/** The SDK's analytics: keeps the events tracked, in order. */
object Analytics {
    private val tracked = mutableListOf<Any>()

    @JvmStatic
    fun track(event: Any) {
        synchronized(tracked) { tracked += event }
    }

    fun events(): List<Any> = synchronized(tracked) { tracked.toList() }
}
