package ru.evtatia.sdk.auth.qrAuth.di

import android.content.Context
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory

/**
 * The view-model factories of the QR approval graph (`QrAuthNavHost`), one run of
 * `QrAuthActivity` long; built by DaggerQrAuthActivityComponent.
 */
internal interface QrAuthActivityComponent {
    val qrAuthInfoViewModelFactory: QrAuthInfoViewModelFactory
    val qrAuthFailureViewModelFactory: QrAuthFailureViewModelFactory
    val qrAuthSuccessViewModelFactory: QrAuthSuccessViewModelFactory

    interface Factory {
        fun create(context: Context, config: Config): QrAuthActivityComponent
    }
}
