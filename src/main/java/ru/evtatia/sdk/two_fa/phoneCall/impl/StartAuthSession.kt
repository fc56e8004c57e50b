/*
 * Starts an auth session through the interactor using the content state's process id.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.startAuthSession(state: PhoneCall.State.Content): Any =
    interactor.startAuthSession(state.processId)
