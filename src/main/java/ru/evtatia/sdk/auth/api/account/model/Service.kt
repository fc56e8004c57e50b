package ru.evtatia.sdk.auth.api.account.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable

/** A service of the account (e.g. the wallet), shown by its logo. */
@Serializable
data class Service(
    val type: ServiceType,
    val title: String,
    val logoUrl: String,
) : JavaSerializable {

    /** The same service named as the account list gives it: [name] is its type, [url] its logo. */
    constructor(title: String, name: ServiceType, url: String) : this(name, title, url)
}

@Serializable
enum class ServiceType { WALLET }
