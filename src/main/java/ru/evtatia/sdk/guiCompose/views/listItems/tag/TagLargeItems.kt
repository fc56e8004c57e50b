package ru.evtatia.sdk.guiCompose.views.listItems.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Элемент списка большого размера: векторная иконка слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param vectorSource отображаемый векторный ресурс, без него иконка не отображается
 * @param icon цвет, передаваемый в векторную иконку
 * @param iconBig фоновый ресурс иконки
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения иконки
 * @param action лямбда
 */
@Composable
public fun ItemVectorTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    vectorSource: Painter? = null,
    icon: Color? = null,
    iconBig: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = vectorSource?.let {
        // Inside let, vectorSource is smart-cast to non-null because it is a read-only parameter,
        // so the unused it is equivalent. If vectorSource is null, leftElement is null and icon,
        // iconBig and leftType are ignored.
        LeftElement.Vector(vectorSource, leftType, icon, iconBig)
    },
    rightElement = tagText?.let {
        // A null tagText gives no right element, and tagNumberEnabled and tagButtonType then have
        // no effect. An empty string still builds a tag, because only null is filtered.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)


/**
 * Элемент списка большого размера в инверсном виде: векторная иконка слева, две строки текста, метка справа,
 * с отступами сверху и по бокам
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param vectorSource отображаемый векторный ресурс, без него иконка не отображается
 * @param iconBig фоновый ресурс иконки
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param secondaryTextHeightPx размер, передаваемый в элемент списка
 * @param leftType форма UI отображения иконки
 * @param action лямбда
 */
@Composable
public fun ItemVectorTagLargeInverseView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    vectorSource: Painter? = null,
    iconBig: Painter? = null,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.INVERSE,
    isCopyable: Boolean = false,
    secondaryTextHeightPx: Dp? = null,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier.padding(start = YooTheme.dimens.spaceM, top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM),
    leftElement = vectorSource?.let {
        // Only the painter and shape go positionally here; the tint slot is skipped, so the icon
        // gets the constructor's default colour and iconBig reaches the background through the
        // named argument. If vectorSource is null, iconBig is dropped along with the whole left
        // element.
        LeftElement.Vector(vectorSource, leftType, badgePainter = iconBig)
    },
    rightElement = tagText?.let {
        // The inverse view always passes true for the tag's number flag, so callers cannot turn it
        // off. Its divider is also fixed to visible, and isInverse is fixed to true.
        RightElement.Tag(tagText, true, tagButtonType)
    },
    hasDivider = true,
    isInverse = true,
    onClick = action
)

/**
 * Элемент списка большого размера: значение слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param primaryValue текст значения, без него значение не отображается
 * @param vectorSource ресурс иконки значения
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param action лямбда
 */
@Composable
public fun ItemValueTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    primaryValue: String? = null,
    vectorSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = primaryValue?.let {
        // Only primaryValue decides whether the left element exists. A vectorSource given without
        // primaryValue is silently dropped. An empty primaryValue still produces a Value element.
        LeftElement.Value(primaryValue, vectorSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText. When the tag is absent, the number flag and
        // type are unused.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)

/**
 * Элемент списка большого размера: первичное значение слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param primaryValue текст значения, без него значение не отображается
 * @param vectorSource ресурс иконки значения
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения значения
 * @param action лямбда
 */
@Composable
public fun ItemValuePrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    primaryValue: String? = null,
    vectorSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = primaryValue?.let {
        // ValuePrimary takes the shape before the painter, unlike Value, which has no shape. The
        // left element exists only when primaryValue is non-null, so vectorSource and leftType
        // alone render nothing.
        LeftElement.ValuePrimary(primaryValue, leftType, vectorSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText, following the same rule as every other item
        // in this file.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)

/**
 * Элемент списка большого размера: значение на приглушенном фоне слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param primaryValue текст значения, без него значение не отображается
 * @param vectorSource ресурс иконки значения
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения значения
 * @param action лямбда
 */
@Composable
public fun ItemValueFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    primaryValue: String? = null,
    vectorSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = primaryValue?.let {
        // The argument order here matches ValuePrimary: text, shape, then painter. A null
        // primaryValue drops the left element, including any vectorSource.
        LeftElement.ValueFade(primaryValue, leftType, vectorSource)
    },
    rightElement = tagText?.let {
        // A null tagText leaves the right side empty, while the content element is still built.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)


/**
 * Элемент списка большого размера: изображение слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param imageSource ресурс картинки, без него картинка не отображается
 * @param backgroundSource фоновый ресурс картинки
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения картинки
 * @param action лямбда
 */
@Composable
public fun ItemImageTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    imageSource: Painter? = null,
    backgroundSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.RECTANGLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = imageSource?.let {
        // The left element is gated on imageSource alone. A backgroundSource without imageSource
        // is never shown. leftType defaults to RECTANGLE here, while the vector and value variants
        // default to CIRCLE.
        LeftElement.Image(imageSource, leftType, backgroundSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)

/**
 * Элемент списка большого размера: векторная иконка на приглушенном фоне слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param vectorSource ресурс векторной картинки, без него иконка не отображается
 * @param backgroundSource фоновый ресурс картинки
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения иконки
 * @param action лямбда
 */
@Composable
public fun ItemVectorFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    vectorSource: Painter? = null,
    backgroundSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = vectorSource?.let {
        // Only vectorSource gates the left element. backgroundSource is optional and is passed
        // positionally as the third argument.
        LeftElement.VectorFade(vectorSource, leftType, backgroundSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)

/**
 * Элемент списка большого размера: первичная векторная иконка слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param vectorSource ресурс векторной картинки, без него иконка не отображается
 * @param backgroundSource фоновый ресурс картинки
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param leftType форма UI отображения иконки
 * @param action лямбда
 */
@Composable
public fun ItemVectorPrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    vectorSource: Painter? = null,
    backgroundSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    leftType: IconShapeType = IconShapeType.CIRCLE,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = vectorSource?.let {
        // The argument shape matches VectorFade, and the same gating applies: without
        // vectorSource, backgroundSource and leftType are unused.
        LeftElement.VectorPrimary(vectorSource, leftType, backgroundSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)

/**
 * Элемент списка большого размера: кастомный элемент слева, две строки текста, метка справа
 * @param title первая строка с текстом
 * @param subtitle вторая строка с текстом
 * @param modifier UI модификатор
 * @param primaryTextType тип UI элемента для первой строки
 * @param tagText текст метки, без него метка не отображается
 * @param tagNumberEnabled флаг, передаваемый в метку
 * @param customLeftComposable кастомный элемент слева, без него элемент слева не отображается
 * @param fallBackSource запасной ресурс для кастомного элемента
 * @param isDividerVisible нужно ли отображать разделитель
 * @param isLastInCard является ли элемент последним в карточке
 * @param tagButtonType тип метки
 * @param isCopyable флаг, передаваемый в текстовый блок
 * @param action лямбда
 */
@Composable
public fun ItemCustomTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    primaryTextType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagNumberEnabled: Boolean = true,
    customLeftComposable: (@Composable () -> Unit)? = null,
    fallBackSource: Painter? = null,
    isDividerVisible: Boolean = true,
    isLastInCard: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isCopyable: Boolean = false,
    action: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(title, subtitle, primaryTextType, isCopyable),
    modifier = modifier,
    leftElement = customLeftComposable?.let {
        // The custom composable decides whether a left element exists. fallBackSource is passed
        // along only with it, so a fallback on its own renders nothing.
        LeftElement.Custom({ _, _, _ -> customLeftComposable() }, fallBackSource)
    },
    rightElement = tagText?.let {
        // The tag appears only for a non-null tagText.
        RightElement.Tag(tagText, tagNumberEnabled, tagButtonType)
    },
    hasDivider = isDividerVisible,
    onClick = action
)
