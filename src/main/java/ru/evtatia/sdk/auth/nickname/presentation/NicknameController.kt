/*
 * Binds the nickname screen to its runtime view model in Compose. Model effects become either
 * error notices or a finish step. Errors go through a channel that the screen collects. The finish
 * step marks the account as updated and passes the new account value and a success message to the
 * caller. Uncaught model exceptions show a generic alert. States are mapped to UI state, and edits
 * and submits are sent back to the model as actions.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun NicknameController(
    model: RuntimeViewModel<Nickname.State, Nickname.Action, Nickname.Effect>,
    route: AuthRoute.Nickname,
    resourceMapper: ResourceMapper,
    accessToken: String,
    resultData: ResultData,
    navigationActions: DefaultNavigationActions,
    onChangeNickname: (String?, String) -> Unit
) {
    val context = LocalContext.current
    // Remembered so every recomposition feeds the same channel the screen collects; with default
    // capacity a send suspends until the screen's flow receives the notice.
    val noticeSender = remember { Channel<Notice>() }

    model.effects.observe(
        remember<suspend (Nickname.Effect) -> Unit>(noticeSender, context, resourceMapper, resultData, onChangeNickname, route) {
            { effect ->
                when (effect) {
                    is Nickname.Effect.ShowError -> noticeSender.noticeError(
                        resourceMapper.getErrorMessage(
                            context = context,
                            failure = effect.failure
                        )
                    )
                    is Nickname.Effect.Finish -> {
                        // The flag is set before the callback runs, so code reacting to the
                        // callback already sees the account marked as updated.
                        resultData.setUserAccountWasUpdated(true)
                        onChangeNickname.invoke(
                            effect.userAccount,
                            route.getSuccessMessage(context)
                        )
                    }
                }
            }
        }
    )

    model.exceptions.observe(
        remember<suspend (Throwable) -> Unit>(noticeSender, context) {
            {
                noticeSender.send(
                    Notice.alert(context.getString(R.string.auth_default_error))
                )
            }
        }
    )
    // Until the model emits its first state, the screen renders NicknameUiState.Content(true);
    // after that, each state passes through mapToUiState.
    val content by model.states.observeFlowAsUiState(
        initial = NicknameUiState.Content(true),
        mapper = remember { { state: Nickname.State -> state.mapToUiState() } }
    )
    NicknameScreen(
        state = content,
        notices = noticeSender.receiveAsFlow(),
        title = if (route.nickname == null) {
            stringResource(id = R.string.auth_nickname_title_new_name)
        } else {
            stringResource(id = R.string.auth_nickname_title_change_name)
        },
        onBack = remember(navigationActions) { navigationActions::back },
        onNicknameChanged = remember(model) {
            { nickname: String -> model.handleAction(Nickname.Action.NicknameChanged(nickname)) }
        },
        onActionClick = remember(model, accessToken) {
            { model.handleAction(Nickname.Action.Submit(accessToken)) }
        },
    )
}

private fun ResourceMapper.getErrorMessage(
    context: Context,
    failure: Failure
) = when {
    // Only an IllegalParametersFailure whose names include "value" gets the nickname-specific
    // text: names ["value", "lang"] match, while ["lang"] or a null list fall through to
    // map(failure).
    failure is IllegalParametersFailure &&
            failure.parameterNames?.any { name ->
                name == "value"
            } == true -> context.getString(R.string.auth_nickname_illegal_nickname_error)

    else -> map(failure)
}

private fun AuthRoute.Nickname.getSuccessMessage(
    context: Context
) = when {
    // A route that already has a nickname yields the new-name success text; a null nickname yields
    // the create-name text.
    nickname != null -> context.getString(R.string.auth_nickname_new_name_success_message)
    else -> context.getString(R.string.auth_nickname_create_name_success_message)
}
