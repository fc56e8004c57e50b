/*
 * Wraps a TechnicalFail action's failure in a ShowFailure effect and hands it to showEffect; other
 * actions make the cast throw.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal suspend fun PhoneCallBusinessLogic.showFailureEffect(action: PhoneCall.Action) {
    showEffect(PhoneCall.Effect.ShowFailure((action as PhoneCall.Action.TechnicalFail<*>).failure))
}
