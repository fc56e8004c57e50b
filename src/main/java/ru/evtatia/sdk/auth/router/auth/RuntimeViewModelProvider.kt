package ru.evtatia.sdk.auth.router.auth

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Returns the view model kept under [key] in the store of the current [LocalViewModelStoreOwner].
 */
@Composable
internal inline fun <reified VM : ViewModel> runtimeViewModel(key: String, factory: ViewModelProvider.Factory): VM {
    // Outside any view model store owner this throws instead of creating a view model with no
    // owner.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
    // The factory is used only when nothing is stored under key yet; otherwise the stored instance
    // comes back.
    return ViewModelProvider(owner.viewModelStore, factory).get(key, VM::class.java)
}
