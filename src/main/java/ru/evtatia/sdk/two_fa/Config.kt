package ru.evtatia.sdk.two_fa

import java.io.Serializable

/**
 * What a caller gives the two-factor SDK: the confirmation process to run, where the service lives
 * and how the screens look. [style] is a theme resource id, or null for the SDK's own.
 */
data class Config(
    val processId: String,
    val apiHost: String,
    val accessToken: String?,
    val confirmationHelpActionVisible: Boolean,
    val style: Int?,
) : Serializable
