/*
 * Runs each effect as an SdkEffectTask in the given dispatcher combined with C_2.d(), suspending
 * until the task completes.
 */
package com.tallara

import ha.C_2
import ha.v_2
import kotlinx.coroutines.withContext

class SdkEffectHandler(
    val sdkConfig: SdkConfig,
    sPayStorage: ProcessCommand,
    val sPaySdkReducer: ScreenState,
    sPayDataContract: StateAction
) : EffectHandler() {

    override suspend fun handle(
        effect: Any?,
        dispatcher: v_2
    ) {
        // Any non-Effect argument, null included, throws ClassCastException here.
        val sdkEffect = effect as Effect
        withContext(dispatcher + C_2.d(), SdkEffectTask(this, sdkEffect, dispatcher))
    }
}
