/*
 * Same body as the other Init variant: the builder's Init state goes to showState, whose action is
 * returned.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.showInitStateFromInitialError(
	builder: Out.Builder<State.Init, Action>
): Action = showState(builder.state)
