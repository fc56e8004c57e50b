/*
 * Drives the wait screen. start shows the Content state and, as a second input, sleeps until the
 * estimation and then yields TimeIsOver. invoke answers TimeIsOver by emitting Close and then
 * waiting on source for whatever action comes next. now is injectable for tests.
 */
package ru.evtatia.sdk.auth.waitConfirm.impl

import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation.Action
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation.Effect
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Shows the wait until its estimation is reached, then closes the sheet. */
internal class WaitConfirmationBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val now: () -> OffsetDateTime = OffsetDateTime::now,
) : (State, Action) -> Out<State, Action> {

    /**
     * Two inputs: one shows the state, the other is the timer, so showing does not hold back the
     * countdown.
     */
    fun start(estimation: OffsetDateTime): Out<State, Action> = Out(State.Content(estimation)) {
        input { showState(state) }
        input {
            // If the estimation is 30 s after now, this waits 30000 ms; an estimation already in
            // the past is clamped to 0, so Close follows at once.
            delay(Duration.between(now(), estimation).toMillis().coerceAtLeast(0))
            Action.TimeIsOver
        }
    }

    /**
     * TimeIsOver is the only action; the state is returned unchanged.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.TimeIsOver -> Out(state) {
            input {
                showEffect(Effect.Close)
                source()
            }
        }
    }
}
