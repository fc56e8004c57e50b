/*
 * Builds the Compose navigation graph for the account flow. It is one NavHost that starts at the
 * passport profile route for the given account and has one destination per AuthRoute type. Each
 * destination builds its screen content object from whichever of the shared config, result data,
 * mappers, DI component, nav controller and navigation actions it needs. It then calls that object
 * with the animated scope and back stack entry. Route properties of non-primitive types travel as
 * JSON strings through navTypeOf, so each destination's typeMap must list every such property
 * type. System back presses go to the navigation actions.
 */
package ru.evtatia.sdk.auth.router.account

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.animation.defaultEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultExitTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopEnterTransition
import ru.evtatia.sdk.auth.router.animation.defaultPopExitTransition
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Parameters are handed to the screen content objects as they are; remoteConfig reaches only some
 * screens, under the name config1.
 */
@Composable
@Suppress("LongParameterList", "FunctionNaming")
internal fun AccountNavHost(
    component: AccountEntryActivityComponent,
    config: Config,
    account: UserAccount?,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    processMapper: ProcessMapper,
    resourceMapper: ResourceMapper,
) {
    // Only the EmailConfirm and PhoneConfirm screens receive this context.
    val context = LocalContext.current
    // LocalActivity yields a nullable Activity, so the navigation actions get null when this is
    // not hosted in an activity.
    val activity = LocalActivity.current
    // rememberNavController keeps one controller, and so one back stack, across recompositions.
    val navController = rememberNavController()
    // This is not wrapped in remember, so a new instance is built on each recomposition of this
    // function. It wraps the same navController that several screens also get directly, so both
    // paths act on one back stack.
    val navigationActions = AccountNavigationActions(navController, processMapper, activity)
    // The account, possibly null, becomes a route argument, which is why the PassportProfile
    // destination maps UserAccount?.
    val startDestination = AuthRoute.PassportProfile(account)
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition,
    ) {
        // A typeMap key must equal the route property's exact KType, nullability included;
        // typeOf<UserAccount?>() and typeOf<UserAccount>() are different keys.
        composable<AuthRoute.PassportProfile>(
            typeMap = mapOf(typeOf<UserAccount?>() to navTypeOf<UserAccount?>())
        ) {
            PassportProfileContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                navController = navController,
                component = component,
                config1 = remoteConfig
            ).Content(this, it)
        }

        composable<AuthRoute.Nickname> {
            NicknameContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                navController = navController,
                component = component
            ).Content(this, it)
        }

        // PhoneEnter carries three non-primitive argument types, and each needs its own entry for
        // its route arguments to be encoded.
        composable<AuthRoute.PhoneEnter>(
            typeMap = mapOf(
                typeOf<List<CountryCallingCode>>() to navTypeOf<List<CountryCallingCode>>(),
                typeOf<CountryCallingCode?>() to navTypeOf<CountryCallingCode?>(),
                typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(),
            )
        ) {
            PhoneEnterContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                navController = navController,
                component = component
            ).Content(this, it)
        }

        // EmailEnter takes neither resultData nor navController and is called through its invoke
        // operator rather than Content.
        composable<AuthRoute.EmailEnter>(
            typeMap = mapOf(typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>())
        ) {
            EmailEnterContent(
                config = config,
                config1 = remoteConfig,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component
            )(this, it)
        }

        // This maps the non-null WrappedOffsetDateTime, so the nullable mapping used by EmailEnter
        // would not match this route's property type.
        composable<AuthRoute.EmailConfirm>(
            typeMap = mapOf(typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>())
        ) {
            EmailConfirmContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component,
                navController = navController,
                context = context,
                config1 = remoteConfig,
            ).Content(this, it)
        }

        composable<AuthRoute.PasswordCreate>(
            typeMap = mapOf(typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>())
        ) {
            PasswordCreateContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component,
                config1 = remoteConfig
            )(this, it)
        }

        // PasswordEnter needs both a nullable Account and a non-null WrappedOffsetDateTime, each
        // registered separately.
        composable<AuthRoute.PasswordEnter>(
            typeMap = mapOf(
                typeOf<Account?>() to navTypeOf<Account?>(),
                typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(),
            )
        ) {
            PasswordEnterContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component
            )(this, it)
        }

        composable<AuthRoute.LoginEnter>(
            typeMap = mapOf(typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>())
        ) {
            LoginEnterContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component
            )(this, it)
        }

        composable<AuthRoute.PhoneConfirm>(
            typeMap = mapOf(typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>())
        ) {
            PhoneConfirmContent(
                config = config,
                data = resultData,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component,
                navController = navController,
                context = context
            )(this, it)
        }

        // The account list is serialized as a whole JSON array in one argument, not as repeated
        // arguments.
        composable<AuthRoute.SelectAccount>(
            typeMap = mapOf(
                typeOf<List<Account>>() to navTypeOf<List<Account>>(),
                typeOf<WrappedOffsetDateTime?>() to navTypeOf<WrappedOffsetDateTime?>(),
            )
        ) {
            SelectAccountContent(
                config = config,
                mapper = resourceMapper,
                navigationActions = navigationActions,
                component = component
            )(this, it)
        }
        // The ProcessError travels as JSON in the route, so it can only hold data its serializer
        // can encode.
        composable<AuthRoute.AuthFinishingFailure>(
            typeMap = mapOf(typeOf<ProcessError>() to navTypeOf<ProcessError>())
        ) {
            AuthFinishingFailureContent(
                config = config,
                mapper = resourceMapper,
                navigationActions = navigationActions
            )(this, it)
        }
        // Routes with no typeMap, such as this one and the two below, have only argument types the
        // navigation library handles itself.
        composable<AuthRoute.ConfirmationHelp> {
            ConfirmationHelpContent(config = config, navigationActions = navigationActions)(this, it)
        }
        composable<AuthRoute.OauthFailure> {
            OauthFailureContent(navigationActions = navigationActions)(this, it)
        }
        composable<AuthRoute.PasswordFinish> {
            PasswordFinishContent(config, navigationActions, component)(this, it)
        }
    }
    // It is composed after the NavHost, so its callback is registered later and runs before the
    // NavHost's own back handling. Back presses go to navigationActions.back() instead of a plain
    // pop.
    BackHandler { navigationActions.back() }
}

// Nav argument type that stores values as JSON strings, URI-encoded when used in a route.
private inline fun <reified T> navTypeOf(
    isNullableAllowed: Boolean = null is T,
    json: Json = Json,
) = object : NavType<T>(isNullableAllowed) {
    // isNullableAllowed defaults to null is T, which with the reified T is true only for nullable
    // types. For example, navTypeOf<UserAccount?>() allows null and navTypeOf<ProcessError>() does
    // not. get returns null when the key is absent; otherwise it decodes with the serializer
    // resolved from T.
    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { json.decodeFromString(serializer<T>(), it) }

    // The string arrives already URI-decoded, so this parses only JSON; malformed text makes
    // kotlinx.serialization throw a SerializationException.
    override fun parseValue(value: String): T =
        json.decodeFromString(serializer<T>(), value)

    // The bundle holds the JSON text rather than the object, so put and get round-trip through the
    // same serializer and json instance.
    override fun put(bundle: Bundle, key: String, value: T) {
        // The value is encoded anew on every put, so a later change to the original object does
        // not reach the bundle.
        bundle.putString(key, json.encodeToString(serializer<T>(), value))
    }

    // The JSON is URI-encoded because quotes, slashes and ampersands would otherwise break the
    // route string. The navigation library URI-decodes the value before parseValue, which then
    // only parses the JSON.
    override fun serializeAsValue(value: T): String =
        Uri.encode(json.encodeToString(serializer<T>(), value))
}
