package callbacks

import kotlinx.coroutines.channels.ProducerScope

/** Sends each change it is told of into the producer's channel. */
class ScopeCallback(private val scope: ProducerScope<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(change: Any?) {
        scope.trySend(change)
    }
}
