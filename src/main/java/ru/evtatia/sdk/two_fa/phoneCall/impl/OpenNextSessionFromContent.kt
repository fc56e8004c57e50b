/*
 * From the content state, emits a one-off effect to open the session of the state's next session
 * type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.openNextSessionFromContent(state: State.Content) {
	showEffect(Effect.OpenNextAvailableSession(state.nextSessionType))
}
