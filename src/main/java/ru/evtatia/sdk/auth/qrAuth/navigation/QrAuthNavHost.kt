/*
 * Hosts the QR authentication flow as a Compose navigation graph with three destinations: info,
 * failure and success. QrAuthNavHost creates the nav controller and starts at the info route for
 * the given process id, and buildNavGraph registers the destinations. Each destination gets its
 * RuntimeViewModel from the current ViewModelStoreOwner through a factory on the activity
 * component, under a fixed key, and hands it to a controller composable. The info screen's
 * callbacks move the flow forward, either to failure, with the Failure carried as a JSON route
 * argument, or to success.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthActivityComponent
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureController
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoController
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessController
import ru.evtatia.sdk.auth.router.animation.defaultEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultExitTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopExitTransition
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Entry composable for the flow; processId only seeds the start route, and the other arguments are
 * passed down to every destination.
 */
@Composable
internal fun QrAuthNavHost(
    component: QrAuthActivityComponent,
    config: Config,
    processId: String,
    resourceMapper: ResourceMapper
) {
    // Remembered, so the same controller and back stack survive recomposition.
    val navController = rememberNavController()
    // These transitions apply to every destination registered below, since none overrides them.
    NavHost(
        navController = navController,
        startDestination = QrAuthRoute.AuthInfo(processId),
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        buildNavGraph(
            config = config,
            resourceMapper = resourceMapper,
            navController = navController,
            component = component
        )
    }
}

private fun NavGraphBuilder.buildNavGraph(
    config: Config,
    resourceMapper: ResourceMapper,
    navController: NavHostController,
    component: QrAuthActivityComponent,
) {
    // The start destination, which decodes its process id from the back stack entry's route.
    composable<QrAuthRoute.AuthInfo> { backStackEntry ->
        val info = remember { backStackEntry.toRoute<QrAuthRoute.AuthInfo>() }
        // Inside NavHost this owner is the destination's back stack entry, so the view model lives
        // as long as that entry stays on the stack.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        // The factory from the component builds the model; the generic cast is unchecked because
        // the type parameters are erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.qrAuthInfoViewModelFactory
        ).get("QrAuthInfo", RuntimeViewModel::class.java)
            as RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>

        // The two lambdas are the only way this graph moves forward: a Failure pushes the failure
        // route, and the other callback pushes success.
        QrAuthInfoController(
            model, info, config, resourceMapper,
            { failure: Failure -> navController.navigateToFailure(failure) },
            { navController.navigateToSuccess() }
        )
    }

    // Failure is passed as a route argument, so it needs a JSON-backed nav type
    composable<QrAuthRoute.AuthFailure>(
        typeMap = mapOf(
            typeOf<Failure?>() to object : NavType<Failure?>(isNullableAllowed = true) {
                // A missing key yields null rather than a decode error.
                override fun get(bundle: Bundle, key: String): Failure? {
                    val value = bundle.getString(key) ?: return null
                    return Json.decodeFromString(Failure.serializer().nullable, value)
                }

                // Navigation already URL-decodes route arguments, undoing the Uri.encode in
                // serializeAsValue, so the value is parsed as JSON directly.
                override fun parseValue(value: String): Failure? =
                    Json.decodeFromString(Failure.serializer().nullable, value)

                // A null Failure is still stored as the JSON text null, which get then decodes
                // back to null.
                override fun put(bundle: Bundle, key: String, value: Failure?) {
                    bundle.putString(key, Json.encodeToString(Failure.serializer().nullable, value))
                }

                // Encoding keeps JSON characters such as quotes and braces from breaking the route
                // string. Navigation decodes it before calling parseValue.
                override fun serializeAsValue(value: Failure?): String =
                    Uri.encode(Json.encodeToString(Failure.serializer().nullable, value))
            }
        )
    ) { backStackEntry ->
        val failure = remember { backStackEntry.toRoute<QrAuthRoute.AuthFailure>() }
        // Same view model scoping as the info destination, under its own key so the models don't
        // collide.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.qrAuthFailureViewModelFactory
        ).get("QrAuthFailure", RuntimeViewModel::class.java)
            as RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>

        // Receives the decoded AuthFailure route object rather than the bare Failure.
        QrAuthFailureController(model, failure)
    }

    // The success route has no arguments, so it needs no type map.
    composable<QrAuthRoute.AuthSuccess> {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            component.qrAuthSuccessViewModelFactory
        ).get("QrAuthSuccess", RuntimeViewModel::class.java)
            as RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>

        // Only the QR auth section of the config reaches this screen.
        QrAuthSuccessController(model, config.qrAuthConfig)
    }
}

/**
 * A plain navigate with no popUpTo, so pressing back returns to the info screen.
 */
private fun NavHostController.navigateToSuccess() {
    navigate(QrAuthRoute.AuthSuccess)
}

/**
 * The Failure is serialized through the custom NavType registered for AuthFailure.
 */
private fun NavHostController.navigateToFailure(failure: Failure) {
    navigate(QrAuthRoute.AuthFailure(failure))
}
