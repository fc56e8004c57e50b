/*
 * Contract for the suspend step that turns an Android context into a VK ID action.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import android.content.Context
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId

internal interface VkIdInteractor {
    suspend fun initVkSdk(context: Context): VkId.Action
}
