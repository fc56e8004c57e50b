package ru.evtatia.sdk.auth.socialAccounts.vkId.domain

import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientUiInfo
import com.vk.superapp.core.SuperappConfig

/** What the VK SDK is set up with: the client's secret, the host app's look and its identity. */
data class VkIdSdkParameters(
    val authModelData: VkClientAuthLibConfig.AuthModelData,
    val uiData: VkClientUiInfo,
    val appInfo: SuperappConfig.AppInfo,
)
