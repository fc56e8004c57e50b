/*
 * Lets coroutines wait on ordered states, each a one-shot deferred; dispatchFrom awaits the given
 * state and every earlier one by ordinal.
 */
package app.dispatch

import android.util.Log
import kotlinx.coroutines.CompletableDeferred

object StateDispatcher {
    val callbacks = DispatchState.values().associateWith { CompletableDeferred<Unit>() }.toMutableMap()

    suspend fun dispatchFrom(state: DispatchState) {
        DispatchState.values()
            .filter { state >= it }
            .sortedBy { it.ordinal }
            .mapNotNull { callbacks[it] }
            .forEach { it.await() }
    }

    fun complete(state: DispatchState) {
        callbacks[state]?.complete(Unit)
        Log.i("StateDispatcher", "State $state completed")
    }

    fun reset(state: DispatchState) {
        // Releases current waiters before a fresh deferred replaces the old one for later callers.
        callbacks[state]?.complete(Unit)
        callbacks[state] = CompletableDeferred()
        Log.i("StateDispatcher", "State $state is reset")
    }
}
