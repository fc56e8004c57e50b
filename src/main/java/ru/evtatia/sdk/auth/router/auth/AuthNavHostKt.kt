/*
 * Builds the Compose navigation graph for the authentication flow inside its hosting activity. One
 * NavController is created here and shared by AuthNavigationActions, several screens and the back
 * handler. Each AuthRoute class is bound to a screen object that is built from the shared config,
 * resultData, remoteConfig, mappers and DI component, then rendered with the destination's scope
 * and back stack entry. Routes that carry non-primitive arguments declare a typeMap so those
 * values can travel as navigation arguments, and system back is sent through
 * AuthNavigationActions.
 */
package ru.evtatia.sdk.auth.router.auth

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.typeOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.animation.defaultEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultExitTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopExitTransition
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.navTypeOf

/**
 * Every dependency comes from the caller and is passed down unchanged; nothing is stored here, so
 * each screen object is rebuilt with the current arguments whenever its destination lambda
 * recomposes.
 */
@Composable
internal fun AuthNavHost(
    component: AuthEntryActivityComponent,
    config: Config,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    processMapper: ProcessMapper,
    resourceMapper: ResourceMapper,
) {

    // Only EmailConfirmScreen and PhoneConfirmScreen receive this context.
    val context = LocalContext.current
    // LocalActivity.current is nullable; the value goes to AuthNavigationActions and
    // AuthFinishingSuccessScreen as is, and it is cast only in finishAuthWithResult.
    val activity = LocalActivity.current

    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives them; this single instance is the one handed to NavHost, AuthNavigationActions and
    // the screens that take navController.
    val navController = rememberNavController()

    // Precondition: the host must be an AuthEntryActivity, otherwise the cast fails at runtime
    // instead of delivering the token and account.
    fun finishAuthWithResult(accessToken: String, account: UserAccount) {
        (activity as AuthEntryActivity).finishWithResult(accessToken, account)
    }

    // The final result goes to the hosting activity through finishAuthWithResult. All other
    // navigation stays in AuthNavigationActions, which drives navController and uses processMapper.
    val navigationActions = AuthNavigationActions(navController, processMapper, activity)

    // The loading route, built with its default arguments, is the start destination, so the flow
    // always opens on AuthLoadingScreen, which is the screen given resultData as its challenge.
    val loadingRoute = AuthRoute.AuthLoading()

    // None of the composable destinations below sets its own transitions, so these four defaults
    // apply to every forward navigation and every pop in the graph.
    NavHost(
        navController = navController,
        startDestination = loadingRoute,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
        builder = {

            composable<AuthRoute.AuthLoading> {
                // Inside composable, this is the AnimatedContentScope and it is the
                // NavBackStackEntry; each screen object is invoked with both so it can animate and
                // read its typed route arguments from the entry.
                AuthLoadingScreen(
                    config = config,
                    challenge = resultData,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.PhoneEnter>(
                typeMap = mapOf(
                    typeOf<List<CountryCallingCode>>() to navTypeOf<List<CountryCallingCode>>(false),
                    typeOf<CountryCallingCode?>() to navTypeOf<CountryCallingCode?>(true),
                    typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(true),
                ),
            ) {
                // In each typeMap the navTypeOf flag is true exactly for the nullable types; keys
                // are compared as KType, so typeOf<X?>() and typeOf<X>() are different keys and
                // must match the route property's declared nullability.
                PhoneEnterScreen(
                    challenge = resultData,
                    config = config,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    component = component,
                    navController = navController,
                )(this, it)
            }

            composable<AuthRoute.EmailEnter>(
                typeMap = mapOf(
                    typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(true),
                ),
            ) {
                // EmailEnter only needs a mapping for the optional WrappedOffsetDateTime; its
                // other route fields need no entry in the map.
                EmailEnterScreen(
                    config = config,
                    remoteConfig = remoteConfig,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.EmailConfirm>(
                typeMap = mapOf(
                    typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(false),
                ),
            ) {
                // Here WrappedOffsetDateTime is mapped as non-null, so EmailConfirm is keyed on
                // typeOf<WrappedOffsetDateTime>() and not on the nullable form used by EmailEnter.
                EmailConfirmScreen(
                    process = resultData,
                    remoteConfig = remoteConfig,
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    navController = navController,
                    context = context,
                    component = component,
                ).showEmailConfirm(this, it)
            }

            composable<AuthRoute.PasswordCreate>(
                typeMap = mapOf(
                    typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(true),
                ),
            ) {
                // resultData is handed to screens under different parameter names (challenge in
                // some, process in others), but it is the same object for all of them.
                PasswordCreateScreen(
                    process = resultData,
                    remoteConfig = remoteConfig,
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.PasswordEnter>(
                typeMap = mapOf(
                    typeOf<Account?>() to navTypeOf<Account?>(true),
                    typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(false),
                ),
            ) {
                // PasswordEnter takes an optional Account but a required WrappedOffsetDateTime, so
                // the two entries use opposite nullability flags.
                PasswordEnterScreen(
                    process = resultData,
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.LoginEnter>(
                typeMap = mapOf(
                    typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(false),
                ),
            ) {
                // LoginEnterScreen, like the confirm screens, also receives navController
                // directly, besides the navigation actions.
                LoginEnterScreen(
                    process = resultData,
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    navController = navController,
                    component = component,
                ).showLoginEnter(this, it)
            }

            composable<AuthRoute.PhoneConfirm>(
                typeMap = mapOf(
                    typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(false),
                ),
            ) {
                // PhoneConfirm mirrors EmailConfirm: a non-null time mapping, the shared context
                // and navController, and a named render method instead of invoke.
                PhoneConfirmScreen(
                    process = resultData,
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    navController = navController,
                    context = context,
                    component = component,
                ).showPhoneConfirm(this, it)
            }

            composable<AuthRoute.SelectAccount>(
                typeMap = mapOf(
                    typeOf<List<Account>>() to navTypeOf<List<Account>>(false),
                    typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(true),
                ),
            ) {
                // The account list is a required List<Account> (flag false), while the
                // accompanying time value is optional.
                SelectAccountScreen(
                    resourceMapper = resourceMapper,
                    config = config,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.ConfirmationHelp> {
                // ConfirmationHelp has no custom-typed arguments, so it is registered without a
                // typeMap.
                ConfirmationHelpScreen(
                    config = config,
                    authNavigationActions = navigationActions,
                ).renderContent(this, it)
            }

            composable<AuthRoute.IdentificationInfo> {
                // IdentificationInfoScreen depends only on the navigation actions.
                IdentificationInfoScreen(
                    authNavigationActions = navigationActions,
                )(this, it)
            }

            composable<AuthRoute.AuthFinishingSuccess>(
                typeMap = mapOf(
                    typeOf<BindSocialAccountResult?>() to navTypeOf<BindSocialAccountResult?>(true),
                    typeOf<ApplicationInfo?>() to navTypeOf<ApplicationInfo?>(true),
                ),
            ) {
                // Both finishing-success arguments are optional, and this is the only destination
                // screen that receives the activity.
                AuthFinishingSuccessScreen(
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    activity = activity,
                    component = component,
                ).renderContent(this, it)
            }

            composable<AuthRoute.AuthFinishingFailure>(
                typeMap = mapOf(
                    typeOf<ProcessError>() to navTypeOf<ProcessError>(false),
                ),
            ) {
                // The failure screen requires a non-null ProcessError argument, mapped with flag
                // false.
                AuthFinishingFailureScreen(
                    config = config,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                ).renderContent(this, it)
            }

            composable<AuthRoute.OauthNotFound>(
                typeMap = mapOf(
                    typeOf<ProcessError>() to navTypeOf<ProcessError>(false),
                ),
            ) {
                // OauthNotFound uses the same required ProcessError mapping as
                // AuthFinishingFailure.
                OauthNotFoundScreen(
                    remoteConfig = remoteConfig,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.OauthFailure> {
                // OauthFailure has no custom-typed arguments and needs only the navigation
                // actions.
                OauthFailureScreen(
                    authNavigationActions = navigationActions,
                )(this, it)
            }

            composable<AuthRoute.PasswordFinish> {
                // PasswordFinish has no custom-typed arguments, so no typeMap is given.
                PasswordFinishScreen(
                    config = config,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }

            composable<AuthRoute.AcceptTerms> {
                // AcceptTerms is the last destination; like the other screens, it can only be
                // reached through a typed AuthRoute registered in this builder.
                AcceptTermsScreen(
                    config = config,
                    resourceMapper = resourceMapper,
                    authNavigationActions = navigationActions,
                    component = component,
                )(this, it)
            }
        },
    )

    // The cached lambda is rebuilt whenever any of the three keys differs from the previous
    // composition, so it never calls back() on a stale navigationActions instance.
    val onBack = remember(navController, activity, navigationActions) {
        { navigationActions.back() }
    }

    // Composed after NavHost, this callback is registered later. Under the back dispatcher's
    // last-added-first order, it runs instead of the NavHost's own pop, so every system back goes
    // through navigationActions.back().
    BackHandler(onBack = onBack)
}
