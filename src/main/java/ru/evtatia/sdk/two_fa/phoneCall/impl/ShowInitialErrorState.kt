/*
 * Passes the builder's InitialError state to showState; the builder's type parameter fixes which
 * state kind is accepted.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal suspend fun PhoneCallBusinessLogic.showInitialErrorState(
	builder: Out.Builder<State.InitialError, Action>
): Action = showState(builder.state)
