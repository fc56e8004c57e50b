/*
 * Shows the static identification info screen and wires its back action to the navigation actions;
 * it reads nothing from the back stack entry and uses no view model.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ru.evtatia.sdk.auth.identification.presentation.IdentificationInfoScreen

internal class IdentificationInfoScreen(
    private val authNavigationActions: DefaultNavigationActions
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        IdentificationInfoScreen(
            onBackPress = authNavigationActions::back
        )
    }
}
