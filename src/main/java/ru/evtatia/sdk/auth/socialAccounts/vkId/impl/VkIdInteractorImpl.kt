/*
 * Builds the VK ID SDK start parameters from the stored client secret and the host app's label,
 * icon, version and VK app id, and wraps them in an Init action. A missing secret or icon returns
 * Cancel instead, so callers never receive partial parameters.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import android.content.Context
import com.vk.api.sdk.VK
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.superapp.core.SuperappConfig
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.auth.socialAccounts.vkId.domain.VkIdSdkParameters
import ru.evtatia.sdk.auth.socialAccounts.vkId.repository.VkIdRepository

internal class VkIdInteractorImpl(
    private val vkIdRepository: VkIdRepository,
) : VkIdInteractor {

    override suspend fun initVkSdk(context: Context): VkId.Action {
        // Without a client secret the SDK cannot be configured, so the flow is cancelled before
        // any context lookups run.
        val clientSecretKey = vkIdRepository.getClientSecretKey() ?: return VkId.Action.Cancel
        val authModelData = VkClientAuthLibConfig.AuthModelData(
            clientSecretKey = clientSecretKey,
            libverifyInfo = VkClientLibverifyInfo.disabled(),
            isVkIdEnabled = true,
        )
        val appName = context.applicationInfo.labelRes.let { context.getString(it) }
        val icon = context.applicationInfo.loadIcon(context.packageManager) ?: return VkId.Action.Cancel
        val uiData = VkClientUiInfo(icon = icon, title = appName)
        val appInfo = SuperappConfig.AppInfo(
            appName = appName,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0)?.versionName.orEmpty(),
            appId = VK.getAppId(context).toString(),
        )
        return VkId.Action.Init(
            VkIdSdkParameters(
                authModelData = authModelData,
                uiData = uiData,
                appInfo = appInfo,
            )
        )
    }
}
