/*
 * Stand-in for the VK SDK's sign-in settings (a sign-in service's SDK, not served): the values the
 * sign-in SDK builds to set it up, held as given.
 */
package com.vk.auth.main

import android.graphics.drawable.Drawable

class VkClientAuthLibConfig {
    data class AuthModelData(
        val clientSecretKey: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val isVkIdEnabled: Boolean,
    )
}

data class VkClientLibverifyInfo(val enabled: Boolean) {
    companion object {
        @JvmStatic
        fun disabled() = VkClientLibverifyInfo(false)
    }
}

data class VkClientUiInfo(val icon: Drawable, val title: String)
