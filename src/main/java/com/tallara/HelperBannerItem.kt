/*
 * Banner entry that adds header, text and icon URL to BannerItem's deeplink and type.
 */
package com.tallara

data class HelperBannerItem(
    val header: String,
    val text: String,
    override val deeplink: String,
    val iconUrl: String,
    override val type: String
) : BannerItem
