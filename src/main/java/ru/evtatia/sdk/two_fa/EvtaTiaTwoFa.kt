package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/**
 * The two-factor SDK's entry: [confirm] gives the Intent that runs a confirmation; started for a
 * result, it answers RESULT_OK once the process is confirmed.
 */
object EvtaTiaTwoFa {

    internal var analyticsLogger: AnalyticsLogger? = null
        private set

    /** Receives the events of the confirmations started after this call. */
    fun initTwoFaAnalyticsLogger(logger: AnalyticsLogger) {
        analyticsLogger = logger
    }

    fun confirm(context: Context, config: Config): Intent =
        Intent(context, TwoFaActivity::class.java).putExtra(TwoFaActivity.EXTRA_CONFIG, config)
}
