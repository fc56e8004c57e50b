/*
 * Passes the builder's Init state to showState and returns that call's result unchanged.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showInitState(
    builder: Out.Builder<PhoneCall.State.Init, PhoneCall.Action>
): Any = showState(builder.state)
