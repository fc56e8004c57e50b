/*
 * Hands the entered code and the session's code length to the interactor and returns its action;
 * the action must be CodeChanged, or the cast throws.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.checkCodeOnAction(
	action: Action,
	state: State.Error
): Action = interactor.checkCode(
    (action as Action.CodeChanged).code,
    state.session.codeLength
)
