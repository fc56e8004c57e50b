/*
 * Initializes the SDK's local secured shared preferences, then builds the init config from block
 * and stores it in the shared reference.
 */
package com.tallara

import android.content.Context
import kotlin.jvm.internal.Ref
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig

class SPaySdkInitCoroutine(
    private val spaySdkApp: SPaySdkApp,
    private val context: Context,
    private val sdkInitConfig: Ref.ObjectRef<SPaySdkInitConfig>,
    private val block: N8.k
) {

    suspend fun run() {
        // If either call throws, the reference is never written, so callers must not assume
        // element was set.
        spaySdkApp.initLocalSecuredSharedPrefs(context)
        val config = spaySdkApp.buildInitConfig(block)
        sdkInitConfig.element = config
    }
}
