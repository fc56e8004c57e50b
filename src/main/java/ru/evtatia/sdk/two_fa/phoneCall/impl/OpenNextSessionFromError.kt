/*
 * Same as the content-state variant, but reads the next session type from the error state.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.openNextSessionFromError(state: State.Error) {
	showEffect(Effect.OpenNextAvailableSession(state.nextSessionType))
}
