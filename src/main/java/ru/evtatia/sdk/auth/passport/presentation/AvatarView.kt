package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The account's picture from [url]; [placeholder] stands in while there is none. */
@Composable
internal fun AvatarView(url: String?, modifier: Modifier = Modifier, placeholder: @Composable () -> Unit) {
    if (url.isNullOrBlank()) {
        placeholder()
    } else {
        AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    }
}
