/*
 * Describes what a popup dialog shows as a closed set of variants that share an optional image and
 * texts, with two variants adding optional rows.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.graphics.painter.Painter as ImageSource

sealed interface PopupContent {

    /**
     * Every shared field is nullable and defaults to null, so a caller sets only what it needs.
     */
    val image: ImageSource?
    val title: String?
    val description: String?
    val actionText: String?
    val hideText: String?

    data class PromoContent(
        override val image: ImageSource? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
    ) : PopupContent

    data class ListContent(
        override val image: ImageSource? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<ListItem>? = null
    ) : PopupContent

    /**
     * The value is a CharSequence, so styled text fits, and a null onClick gives the row no
     * handler.
     */
    data class ListItem(
        val value: CharSequence,
        val onClick: ((Int) -> Unit)? = null
    )

    data class TitleListContent(
        override val image: ImageSource? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<TitleListItem>? = null
    ) : PopupContent

    /**
     * Only image and title are required, and title and subtitle each take their own optional
     * callback.
     */
    data class TitleListItem(
        val image: ImageSource,
        val title: CharSequence,
        val onTitleClick: ((Int) -> Unit)? = null,
        val subtitle: CharSequence? = null,
        val onSubtitleClick: ((Int) -> Unit)? = null
    )
}
