/*
 * Builds the profile's list of social-account rows, each with a title, an icon, a tag saying bound
 * or bind, and its provider.
 */
package ru.evtatia.sdk.auth.passport.presentation.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** A row of the profile's social accounts: the provider, and whether it is bound. */
internal data class SocialAccountListItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @StringRes val tag: Int,
    val oauthService: OauthServiceProvider,
    val oauthServiceLinked: Boolean,
)

internal object SocialAccountResourceManager {

    /** The bound accounts and the providers the host offers ([availableSocialAccounts]), each once. */
    fun createList(
        socialAccounts: List<SocialAccount>,
        availableSocialAccounts: List<OauthServiceProvider>?
    ): List<SocialAccountListItem> {
        val linked = socialAccounts.map { it.oauthService }
        // Bound providers come first, in their own order, and then the offered ones not yet
        // listed. For example, bound [VK] and offered [SBER, VK] give VK as bound and then SBER as
        // unbound. A null offer list gives the bound providers only.
        return (linked + availableSocialAccounts.orEmpty()).distinct().map { provider ->
            val isLinked = provider in linked
            SocialAccountListItem(
                title = when (provider) {
                    // There is no else branch, so a new provider must be given its title and icon
                    // here before this code compiles.
                    OauthServiceProvider.SBER -> R.string.auth_social_account_sber
                    OauthServiceProvider.VK -> R.string.auth_social_account_vk
                    OauthServiceProvider.ESIA -> R.string.auth_social_account_esia
                },
                icon = when (provider) {
                    OauthServiceProvider.SBER -> R.drawable.ic_sber_logo
                    OauthServiceProvider.VK -> R.drawable.ic_vk_logo
                    OauthServiceProvider.ESIA -> R.drawable.ic_esia_logo
                },
                tag = if (isLinked) R.string.auth_social_account_linked else R.string.auth_social_account_link,
                oauthService = provider,
                oauthServiceLinked = isLinked,
            )
        }
    }
}
