/*
 * Holds fixed sample data for Compose previews inside this module: remote text configurations, two
 * full SDK configurations, account lists, a user profile, application scopes and a custom color
 * palette. Nothing here is computed beyond object construction; each value is a top-level internal
 * property built once when the file's class is first loaded. Each Config value embeds the
 * RemoteConfig declared above it. Kotlin initializes top-level properties in textual order, so a
 * RemoteConfig must stay above the Config that reads it, or that Config would capture null.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.model.AvatarInfo
import ru.evtatia.sdk.auth.api.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.api.account.model.EmailInfo
import ru.evtatia.sdk.auth.api.account.model.Language
import ru.evtatia.sdk.auth.api.account.model.LanguageInfo
import ru.evtatia.sdk.auth.api.account.model.PasswordInfo
import ru.evtatia.sdk.auth.api.account.model.PhoneInfo
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

/**
 * Preview texts for the WEBBANKIR product type. The HTML hints carry two kinds of host
 * placeholder: some contain the literal token ^1 and some the format specifier %s. Neither is
 * replaced here, so a preview shows them as written unless the rendering code substitutes them.
 * Only cardDescriptionWebSite uses Kotlin string templates, so baseHost is read once at
 * initialization and stays fixed afterwards. The escaped U+00A0 characters are non-breaking spaces
 * that keep the joined words on one line, and the newline escape in otpHintWebsite forces a line
 * break.
 */
internal val remoteConfigWebbankir = RemoteConfig(
    personalizationHintHtmlAuth = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями ExamplePay </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк ExampleBank» </a>",
    personalizationHintHtmlRegister = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями ExamplePay </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк ExampleBank» </a>",
    otpHintWebsite = "Введите код \nиз письма",
    otpHintWebsiteRegister = "Это необходимо, чтобы открыть кошелёк ExamplePay и выпустить карту ExampleBank — у них единый баланс",
    otpHintWebsiteAuth = "Код из письма",
    advertisementAgreementHint = "Даю <a href=\"https://%s/page?id=524358\"> согласие на получение</a> рекламных писем и специальных предложений",
    emailSecondaryButton = "Другая почта",
    passwordTitleRegistration = "Для карты нужен кошелёк ExamplePay",
    passwordTitleInputDefault = """Чтобы получить карту ExampleBank, войдите в свой кошелёк или создайте новый. У кошелька и карты будет единый баланс.""",
    passwordSetNewPasswordPasswordHint = "Для привязанного кошелька будут действовать <a href=\"https://%s/page?id=522990\"> правила использования сервиса «Электронный кошелёк ExampleBank» </a>",
    cardTitleInputDefault = "Введите пароль от\u00A0ExamplePay",
    cardTitleWebSite = "Карта ExampleBank и\u00A0кошелёк ExamplePay",
    cardDescriptionWebSite = "Немного юридической информации: <br><br> " +
        "Для выпуска карты необходимо открыть кошелёк ExamplePay или использовать существующий — он будет привязан к " +
        "сервису «<a href=\"https://$baseHost/page?id=522990\">Электронный кошелёк ExampleBank</a>». Для этого " +
        "вы даёте согласие на передачу данных между ExampleBank и ExamplePay — <a href=\"https://$baseHost/page?id=523600\"> " +
        "подробнее про данные </a> <br><br> " +
        "Продолжая, вы соглашаетесь с условиями обработки персональных данных из <a href=\"https://$baseHost/page?id=527708\"> " +
        "Политики конфиденциальности </a>",
    nextButtonText = "Дальше"
)

/**
 * Sets only the two personalization hints, both empty; every other RemoteConfig field takes its
 * constructor default, so previews show the variant with no custom texts.
 */
internal val remoteConfigDefault = RemoteConfig(
    personalizationHintHtmlAuth = "",
    personalizationHintHtmlRegister = ""
)

/**
 * Shares origin, the placeholder host, empty identifiers and empty scopes with
 * previewConfigDefault below. Only processType ENROLLMENT, productType WEBBANKIR and the remote
 * config differ, so a preview can switch flows by swapping one value.
 */
internal val previewConfigWebbankir = Config(
    origin = Config.Origin.WALLET,
    appName = "",
    processType = Config.ProcessType.ENROLLMENT,
    productType = Config.ProductType.WEBBANKIR,
    host = "host",
    serviceId = "",
    applicationId = "",
    versionName = "",
    remoteConfig = remoteConfigWebbankir,
    scopes = emptyList()
)

/**
 * Counterpart for the REGISTRATION flow, with the DEFAULT product and the empty remote config.
 */
internal val previewConfigDefault = Config(
    origin = Config.Origin.WALLET,
    appName = "",
    processType = Config.ProcessType.REGISTRATION,
    productType = Config.ProductType.DEFAULT,
    host = "host",
    serviceId = "",
    applicationId = "",
    versionName = "",
    remoteConfig = remoteConfigDefault,
    scopes = emptyList()
)

/**
 * Two accounts with userpics. Each lists the same WALLET service twice with identical fields, so
 * previews render a service row with more than one entry.
 */
internal val accounts = listOf(
    Account(
        uid = "uid1",
        email = "test1@gmail.com",
        userpic = "https://random.imagecdn.app/200/200",
        userpicMaxQuality = null,
        services = listOf(
            Service(
                name = ServiceType.WALLET,
                title = "",
                url = "https://random.imagecdn.app/100/100",
            ),
            Service(
                name = ServiceType.WALLET,
                title = "",
                url = "https://random.imagecdn.app/100/100",
            )
        )
    ),
    Account(
        uid = "uid2",
        email = "test2@gmail.com",
        userpic = "https://random.imagecdn.app/200/200",
        userpicMaxQuality = null,
        services = listOf(
            Service(
                name = ServiceType.WALLET,
                title = "",
                url = "https://random.imagecdn.app/100/100",
            ),
            Service(
                name = ServiceType.WALLET,
                title = "",
                url = "https://random.imagecdn.app/100/100",
            )
        )
    ),
)

/**
 * Ten accounts for long-list previews. Only uid1 has a userpic and the other nine have a null
 * userpic. Every entry has no services and a null userpicMaxQuality, so both the image path and
 * the null-image path appear in one list.
 */
internal val accountsMax = listOf(
    Account(
        uid = "uid1",
        email = "test1@gmail.com",
        userpic = "https://random.imagecdn.app/200/200",
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid2",
        email = "test2@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid3",
        email = "test3@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid4",
        email = "test4@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid5",
        email = "test5@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid6",
        email = "test6@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid7",
        email = "test7@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid8",
        email = "test8@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid9",
        email = "test9@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
    Account(
        uid = "uid10",
        email = "test10@gmail.com",
        userpic = null,
        userpicMaxQuality = null,
        services = emptyList()
    ),
)

/**
 * Profile sample in which email, phone, display name, password and language are all marked
 * required. It has one WALLET service and no contacts, so previews show every field in its
 * required state.
 */
internal val userAccount = UserAccount(
    uid = "uid",
    email = EmailInfo(
        title = "email title",
        required = true
    ),
    phone = PhoneInfo(
        title = "phone title",
        required = true
    ),
    displayName = DisplayNameInfo(
        title = "displayName title",
        required = true
    ),
    password = PasswordInfo(required = true),
    avatar = AvatarInfo(url = "https://random.imagecdn.app/200/200"),
    language = LanguageInfo(value = Language.RU, required = true),
    services = listOf(
        Service(
            name = ServiceType.WALLET,
            title = "service title",
            url = "http://pay.example/logo"
        )
    ),
    contacts = emptyList()
)

/**
 * Two scopes, each with two title entries, giving previews a list of several scopes where each
 * scope has more than one title line.
 */
internal val applicationInfo = ApplicationInfo(
    title = "title1",
    scopes = listOf(
        Scope(
            id = "id1",
            title = listOf(
                "title11", "title12"
            )
        ),
        Scope(
            id = "id2",
            title = listOf(
                "title21", "title22"
            )
        )
    )
)

/**
 * Replaces only the button group of the default light colors through copy, so every other light
 * color is kept. The dark colors are the defaults unchanged, so this palette differs from the
 * default only in light-mode button colors.
 */
internal val webbankirPalette = Palette(
    colorsLight = YooColors.defaultColorsLight.copy(
        button = ThemeColors(
            primary = Color(0xFFFED31A),
            secondary = Color(0xFFF7F7F7),
            onSecondary = Color(0xFFFFFFFF),
            tonal = Color(0xFFFED31A),
            controls = ButtonColors(
                primary = Color(0xFFFED31A),
                tonal = Color(0xFF1D2431),
                tonalPressed = Color(0xFF1D2431),
                tonalOnTonal = Color(0xFF4D92E3),
            ),
            icon = IconColors(
                background = Color(0xFFFED31A),
                accent = Color(0xFF4D92E3),
                onAccent = Color(0xFF1D2431),
                onCritical = Color(0xFF1D2431),
            )
        )
    ),
    colorsDark = YooColors.defaultColorsDark
)
