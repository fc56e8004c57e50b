/*
 * Shows the countries of a Content state as a modal bottom sheet: a title, then one tappable row
 * per country, with a check on the selected one. The composable keeps no state of its own. Taps go
 * to onItemClick and closing goes to onDismiss, so the caller must pass a new state for the check
 * to move.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.PaddingItemDivider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemImageIconView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneCountriesScreen(
    state: PhoneCountriesUiState.Content,
    sheetState: SheetState,
    onItemClick: (CountryCallingCode) -> Unit,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        content = {
            HeadlinePrimaryLargeView(stringResource(R.string.auth_phone_countries_screen_title))
            LazyColumn {
                // Rows follow list order. The index is needed only for the divider rule below.
                itemsIndexed(state.countries) { index, code ->
                    // The selected country is marked with a check icon
                    val icon = if (code == state.selectedCountry) painterResource(R.drawable.ic_apply_m) else null
                    ItemImageIconView(
                        title = code.title,
                        icon = icon,
                        symbolColor = YooTheme.colors.theme.icon.symbolDefault,
                        onClick = { onItemClick(code) }
                    )
                    // Dividers go only between rows. With two countries lastIndex is 1, so row 0
                    // gets a divider and row 1 does not. An empty list draws no rows and no
                    // dividers.
                    if (index < state.countries.lastIndex) {
                        PaddingItemDivider(YooTheme.dimens.spaceM)
                    }
                }
            }
        }
    )
}
