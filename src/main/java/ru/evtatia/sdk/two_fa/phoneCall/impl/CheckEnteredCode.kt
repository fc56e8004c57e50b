/*
 * Passes a CodeChanged action's code and the session's code length to the interactor's check and
 * returns its result; any other action type makes the cast throw.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.checkEnteredCode(
    action: PhoneCall.Action,
    state: PhoneCall.State.Content
): Any = interactor.checkCode(
    (action as PhoneCall.Action.CodeChanged).code,
    state.session.codeLength
)
