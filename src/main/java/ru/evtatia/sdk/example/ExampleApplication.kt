package ru.evtatia.sdk.example

import android.app.Application
import androidx.work.Configuration
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker

/**
 * The host example's application: WorkManager makes the sign-in SDK's QR decline workers with
 * the sign-in service's repository (its stand-in here).
 */
class ExampleApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setDefaultProcessName(packageName)
            .setWorkerFactory(QrAuthDeclineWorker.Factory(InMemorySignInRepository()))
            .build()
}
