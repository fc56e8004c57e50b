/*
 * Passes the builder's Content state to showState and returns its result, as
 * showContentStateAfterConfirm does.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showContentStateAfterStart(
    builder: Out.Builder<PhoneCall.State.Content, PhoneCall.Action>
): Any = showState(builder.state)
