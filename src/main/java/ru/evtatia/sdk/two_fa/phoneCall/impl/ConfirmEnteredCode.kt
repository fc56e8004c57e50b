/*
 * Confirms a ConfirmCode action's code through the interactor, together with the process id and
 * the session's remaining attempts.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.confirmEnteredCode(
    state: PhoneCall.State.Content,
    action: PhoneCall.Action
): Any = interactor.confirmCode(
    state.processId,
    (action as PhoneCall.Action.ConfirmCode).code,
    state.session.attemptsLeft
)
