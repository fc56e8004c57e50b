/*
 * Passes the builder's Content state to showState and returns the action that call produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.showContentStateFromError(
	builder: Out.Builder<State.Content, Action>
): Action = showState(builder.state)
