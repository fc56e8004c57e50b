package ru.evtatia.sdk.auth.qrAuth.success.di

import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory

/** Written by hand, as Dagger would use it: the generated factory calls this. */
class QrAuthSuccessModule {
    fun provideQrAuthSuccessViewModelFactory(): QrAuthSuccessViewModelFactory = QrAuthSuccessViewModelFactory()
}
