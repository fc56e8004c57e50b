package ru.evtatia.sdk.auth.location.di

import android.content.Context
import ru.evtatia.sdk.auth.location.LocationHeaderManager

/** Gives the location header store; built by DaggerLocationComponent. */
interface LocationComponent {
    fun locationHeaderManager(): LocationHeaderManager

    interface Builder {
        fun context(context: Context): Builder

        fun build(): LocationComponent
    }
}
