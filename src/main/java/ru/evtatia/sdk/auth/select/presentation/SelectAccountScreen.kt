/*
 * Draws the account choice in a Scaffold: a title that depends on the process type, a scrollable
 * list of accounts with an optional informer on top, and a button for a new account pinned below.
 * Notices arriving on noticeChannel are shown through a notice service bound to the Scaffold's
 * snackbar host. Every click goes straight to one of the caller's callbacks. Besides the snackbar
 * host and the mapped rows, the screen keeps nothing of its own.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesView
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * The accounts the process may go on with, each with its services when [showServices], and the
 * way to a new account below them. A registration that found accounts says they exist already.
 */
@Composable
internal fun SelectAccountScreen(
    state: SelectAccountUiState,
    noticeChannel: ReceiveChannel<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
    accounts: List<Account>,
    showServices: Boolean,
    showNewAccountInformer: Boolean,
    onBackClick: () -> Unit,
    onCreateNewAccountClick: () -> Unit,
    onAccountClick: (Account) -> Unit,
) {
    // The host state is remembered so it outlives recomposition; the notice service and NoticeHost
    // must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each notice received from the channel is shown through the service, which displays it in the
    // snackbar host below.
    noticeChannel.observe { it.show(noticeService) }
    // The rows are rebuilt only when accounts or showServices change, and each row carries the
    // flag that decides whether its services are listed.
    val items = remember(accounts, showServices) { accounts.map { AccountItem(it, showServices) } }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { TopBarDefault(title = "", onNavigationClick = onBackClick) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = YooTheme.colors.background.default
    ) { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            // Only a registration gets the registration title; login, password recovery and every
            // other type share the plain title.
            Text(
                text = stringResource(
                    if (processType == ProcessType.REGISTRATION) R.string.auth_select_account_title_registration
                    else R.string.auth_select_account_title
                ),
                modifier = Modifier.padding(YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1,
            )
            // weight(1f) gives the list the height left after the title and the button, so the
            // button stays at the bottom however many accounts there are.
            LazyColumn(Modifier.weight(1f)) {
                // When requested, the informer is the first list item and scrolls away with the
                // accounts.
                if (showNewAccountInformer) item(content = newAccountInformerItem)
                // Services are passed only when the row's flag is set, otherwise an empty list;
                // the subtitle is always left empty.
                items(items) { item ->
                    ItemImageRoundIconServicesView(
                        title = item.account.title,
                        subtitle = null,
                        services = if (item.showServices) item.account.services else emptyList(),
                        onClick = { onAccountClick(item.account) },
                    )
                }
            }
            // The new-account button lies outside the LazyColumn, so it stays visible while the
            // list scrolls.
            SecondaryButtonView(
                text = stringResource(R.string.auth_select_account_create_new),
                modifier = Modifier.padding(YooTheme.dimens.spaceM).fillMaxWidth(),
                onClick = onCreateNewAccountClick,
            )
        }
    }
}

/**
 * A line of secondary-coloured text with the new-account informer string, padded horizontally by
 * spaceM to line up with the screen's spacing.
 */
@Composable
internal fun NewAccountInformer() {
    Text(
        text = stringResource(R.string.auth_select_account_new_informer),
        modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceS),
        style = YooTheme.typography.body.copy(color = YooTheme.colors.text.secondary),
    )
}
