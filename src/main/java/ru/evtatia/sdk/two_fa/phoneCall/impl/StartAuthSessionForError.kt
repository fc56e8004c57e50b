/*
 * Asks the interactor to start an authentication session for the error state's process id and
 * returns the resulting action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.startAuthSessionForError(
	state: State.Error
): Action = interactor.startAuthSession(state.processId)
