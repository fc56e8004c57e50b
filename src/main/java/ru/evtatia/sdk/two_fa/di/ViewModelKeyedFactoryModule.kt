package ru.evtatia.sdk.two_fa.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

/**
 * One factory for all the two-factor screens, whose view models share a class: each is created by
 * the creator (a Provider) under the key it is requested with.
 */
class ViewModelKeyedFactoryModule {

    fun viewModelKeyedFactory(creators: Map<String, *>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val key = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]
                val creator = requireNotNull(creators[key] as Provider<*>?) { "no view model under $key" }
                return creator.get() as T
            }
        }
}
