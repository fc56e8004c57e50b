/*
 * Shows one Compose screen with a title, a subtitle, the last result if there is one, and a
 * tappable row for each item of [entries]. Tapping a row calls that entry's open with this
 * activity. The entry list and lastResult both sit in the companion object, so every instance of
 * this screen shares them and they outlive its recreation within the process. lastResult is
 * Compose state, so when an entry's result callback writes it, the screen recomposes and shows the
 * new text above the list.
 */
package ru.evtatia.sdk.example

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One job of the program, and the call that opens its SDK entry. */
class Entry(val title: String, val open: (Activity) -> Unit)

/**
 * The program's start (the host example): one screen with an entry per job, each calling the
 * real SDK entry. Each area adds its own entry to [entries].
 */
class LauncherActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    // verticalScroll comes before padding, so the 16 dp padding scrolls with the
                    // content instead of framing a fixed viewport.
                    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
                        Text(stringResource(R.string.launcher_subtitle), Modifier.padding(bottom = 8.dp))
                        // Reading lastResult here subscribes this composition to it, and the line
                        // is left out while the value is null.
                        lastResult?.let { Text(it, Modifier.padding(bottom = 8.dp)) }
                        entries.forEach { entry ->
                            HorizontalDivider()
                            // clickable is applied before the vertical padding, so the 14 dp above
                            // and below the title is part of the touch target.
                            Text(
                                entry.title,
                                Modifier.fillMaxWidth().clickable { entry.open(this@LauncherActivity) }.padding(vertical = 14.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Rows appear in this order. Each open takes the launcher activity and either calls an SDK
         * entry object or starts an Activity directly.
         */
        val entries: List<Entry> = listOf(
            Entry("Сигналы устройства") { it.startActivity(android.content.Intent(it, DeviceSignalsActivity::class.java)) },
            Entry("Confirm", TwoFaEntry::open),
            Entry("Sign in", SignInEntries::openSignIn),
            Entry("Register", SignInEntries::openRegistration),
            Entry("QR approval", SignInEntries::openQrApproval),
            Entry("Allow access", SignInEntries::openAllowAccess),
            Entry("Account", AccountEntry::open),
            Entry("Pay") { it.startActivity(android.content.Intent(it, PayExampleActivity::class.java)) },
            Entry("In-app messages", InAppEntry::open),
            Entry("Location plugin") { it.startActivity(android.content.Intent(it, host.HostActivity::class.java)) },
            Entry("View kit") { it.startActivity(android.content.Intent(it, ViewKitActivity::class.java)) },
        )

        /** What the last entry that answers with a result answered. */
        var lastResult by mutableStateOf<String?>(null)
    }
}
