/*
 * Asks the interactor for the next available session option, using the error state's next session
 * type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.nextAvailableSessionOptionForError(
	state: State.Error
): Action = interactor.nextAvailableSessionOption(state.nextSessionType)
