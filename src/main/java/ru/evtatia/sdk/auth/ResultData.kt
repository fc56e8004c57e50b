package ru.evtatia.sdk.auth

/**
 * What the steps of one sign-in run learn and hand on to later steps and to the host.
 */
class ResultData {

    @set:JvmName("updatePhone")
    var phone: String? = null

    @set:JvmName("updateForceLogin")
    var forceLogin: Boolean? = null

    var oauthLinkStatus: OauthResult.OauthLinkStatus? = null

    var marketingNewsLetterByEmailAccepted: Boolean? = null
        private set

    @set:JvmName("updateUserAccountWasUpdated")
    var userAccountWasUpdated: Boolean = false

    var userHasEmail: Boolean = false

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setForceLogin(forceLogin: Boolean) {
        this.forceLogin = forceLogin
    }

    fun setUserAccountWasUpdated(updated: Boolean) {
        userAccountWasUpdated = updated
    }

    fun setMarketingNewsLetterByEmailAccepted(accepted: Boolean) {
        marketingNewsLetterByEmailAccepted = accepted
    }
}
