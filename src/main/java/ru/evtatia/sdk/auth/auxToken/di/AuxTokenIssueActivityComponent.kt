package ru.evtatia.sdk.auth.auxToken.di

import android.content.Context
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory

/** The view-model factory of the allow-access screen, one run of `AuxTokenIssueActivity` long; built by DaggerAuxTokenIssueActivityComponent. */
internal interface AuxTokenIssueActivityComponent {
    val auxTokenIssueViewModelFactory: AuxTokenIssueViewModelFactory

    interface Factory {
        fun create(context: Context): AuxTokenIssueActivityComponent
    }
}
