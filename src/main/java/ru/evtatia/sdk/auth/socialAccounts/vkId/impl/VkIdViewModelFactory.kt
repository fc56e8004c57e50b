/*
 * Builds the VK ID RuntimeViewModel. The start state is Progress, and its only input is the
 * interactor's SDK init. The next action comes from that input and goes to VkIdBusinessLogic, made
 * from the lambda's showState and showEffect.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class VkIdViewModelFactory(
    private val context: Context,
    private val interactor: VkIdInteractor,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<VkId.State, VkId.Action, VkId.Effect>(
            FEATURE_NAME,
            {
                // The start does not call showState; the first action comes from initVkSdk alone.
                Out(VkId.State.Progress) {
                    input { interactor.initVkSdk(context) }
                }
            },
            { VkIdBusinessLogic(showState, showEffect) }
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "VkId"
    }
}
