package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item content showing the new account informer
internal val newAccountInformerItem: @Composable LazyItemScope.() -> Unit = {
    NewAccountInformer()
}
