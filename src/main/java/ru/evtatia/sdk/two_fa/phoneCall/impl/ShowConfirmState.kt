/*
 * Passes the Confirm state held by the builder to showState and returns that call's result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showConfirmState(
    builder: Out.Builder<PhoneCall.State.Confirm, PhoneCall.Action>
): Any = showState(builder.state)
