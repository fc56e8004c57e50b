/*
 * Asks the interactor for the next available session option, chosen by the content state's next
 * session type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.nextSessionOption(state: PhoneCall.State.Content): Any =
    interactor.nextAvailableSessionOption(state.nextSessionType)
