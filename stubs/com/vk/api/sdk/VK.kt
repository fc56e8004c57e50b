/*
 * Stand-in for the VK SDK's entry (a sign-in service's SDK, not served): only what the sign-in
 * SDK calls. The app id is the host app's integer resource com_vk_sdk_AppId.
 */
package com.vk.api.sdk

import android.content.Context

object VK {
    @JvmStatic
    fun getAppId(context: Context): Int {
        val id = context.resources.getIdentifier("com_vk_sdk_AppId", "integer", context.packageName)
        return if (id == 0) 0 else context.resources.getInteger(id)
    }
}
