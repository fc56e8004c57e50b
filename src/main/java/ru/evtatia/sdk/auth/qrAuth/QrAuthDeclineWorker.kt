package ru.evtatia.sdk.auth.qrAuth

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.utils.MAX_RETRY_COUNT
import ru.evtatia.sdk.logging.EvtaTiaLogger

/**
 * Declines the QR sign-in [KEY_PROCESS_ID] on the service with the user's token
 * [KEY_LOGOUT_TOKEN], after the approval screen is gone. A failed call is tried again up to
 * MAX_RETRY_COUNT runs. The host app's WorkManager makes it through [Factory], which holds the
 * repository of the service (the
 * input's "logoutBaseURL", with "applicationUserAgent").
 */
class QrAuthDeclineWorker(
    context: Context,
    params: WorkerParameters,
    private val signInRepository: SignInRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val processId = inputData.getString(KEY_PROCESS_ID) ?: return Result.failure()
        return signInRepository.declineQrAuth(processId, inputData.getString(KEY_LOGOUT_TOKEN)).fold(
            onSuccess = { Result.success() },
            onFailure = { error ->
                if (inputData.getBoolean(KEY_IS_DEBUG_MODE, false)) {
                    EvtaTiaLogger.e(TAG, "decline of $processId failed", error)
                }
                if (runAttemptCount + 1 < MAX_RETRY_COUNT) Result.retry() else Result.failure()
            }
        )
    }

    /** Makes the decline workers with [signInRepository]; other workers are left to the default. */
    class Factory(private val signInRepository: SignInRepository) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? = if (workerClassName == QrAuthDeclineWorker::class.java.name) {
            QrAuthDeclineWorker(appContext, workerParameters, signInRepository)
        } else {
            null
        }
    }

    companion object {
        const val KEY_PROCESS_ID = "processId"
        const val KEY_LOGOUT_TOKEN = "logoutToken"
        const val KEY_IS_DEBUG_MODE = "isDebugMode"
        private const val TAG = "QrAuthDeclineWorker"
    }
}
