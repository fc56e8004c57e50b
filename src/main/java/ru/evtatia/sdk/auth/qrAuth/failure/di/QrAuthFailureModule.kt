package ru.evtatia.sdk.auth.qrAuth.failure.di

import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory

/** Written by hand, as Dagger would use it: the generated factory calls this. */
class QrAuthFailureModule {
    fun provideQrAuthFailureViewModelFactory(): QrAuthFailureViewModelFactory = QrAuthFailureViewModelFactory()
}
