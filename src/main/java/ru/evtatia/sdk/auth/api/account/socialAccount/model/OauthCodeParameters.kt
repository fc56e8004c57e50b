package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/** What the SDK needs to ask an OAuth provider for a code. */
sealed interface OauthCodeParameters : Parcelable

/** Sber ID: its authorize page [authUrl] with the client's id, scope, state and nonce. */
data class SberOauthCodeParameters(
    val authUrl: String,
    val clientId: String,
    val scope: String,
    val state: String,
    val nonce: String,
) : OauthCodeParameters {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(authUrl, clientId, scope, state, nonce).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<SberOauthCodeParameters> {
        override fun createFromParcel(source: Parcel) = SberOauthCodeParameters(
            source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SberOauthCodeParameters>(size)
    }
}

/** VK ID: the app's client id and the request's state. */
data class VkOauthCodeParameters(
    val clientId: String,
    val state: String,
) : OauthCodeParameters {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<VkOauthCodeParameters> {
        override fun createFromParcel(source: Parcel) =
            VkOauthCodeParameters(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VkOauthCodeParameters>(size)
    }
}

/** ESIA: its authorize page [authUrl] with the client's id, scope and state. */
data class EsiaOauthCodeParameters(
    val authUrl: String,
    val clientId: String,
    val scope: String,
    val state: String,
) : OauthCodeParameters {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(authUrl, clientId, scope, state).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<EsiaOauthCodeParameters> {
        override fun createFromParcel(source: Parcel) = EsiaOauthCodeParameters(
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<EsiaOauthCodeParameters>(size)
    }
}
