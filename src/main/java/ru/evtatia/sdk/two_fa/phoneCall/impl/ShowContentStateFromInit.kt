/*
 * Forwards the builder's Content state to showState and returns its action; the body matches the
 * error-state variant.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.showContentStateFromInit(
	builder: Out.Builder<State.Content, Action>
): Action = showState(builder.state)
