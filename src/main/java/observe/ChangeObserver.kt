package observe

/** Tells its listener of each change. */
class ChangeObserver {
    var listener: ((Any?) -> Unit)? = null

    fun onChange(change: Any?) {
        listener?.invoke(change)
    }
}
