package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** The app that asks for access, with the [scopes] it asks for. */
@Serializable
data class ApplicationInfo(
    val title: String,
    val scopes: List<Scope>,
)

/** One permission; [title] holds its lines of text. */
@Serializable
data class Scope(
    val id: String,
    val title: List<String>,
) {
    val titles: List<String> get() = title
}
