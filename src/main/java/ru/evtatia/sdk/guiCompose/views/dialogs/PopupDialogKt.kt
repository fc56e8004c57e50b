/*
 * Shows a modal dialog built from a PopupContent value. The dialog has a header row with a close
 * icon and an optional hide button, then a scrollable body with an optional image, title,
 * description and one of two list layouts, and an optional action button laid over the bottom of
 * the body. The dialog's width and height are chosen from the screen size in dp. Two measured
 * heights are kept as state: the header height shrinks the image, and the action container height
 * becomes a trailing spacer. The header shows a shadow once the body has been scrolled, and list
 * texts turn taps into character offsets using their latest text layout.
 */
@file:JvmName("PopupDialogKt")

package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatSecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import androidx.compose.ui.res.painterResource

/**
 * Screen-width bounds in dp used by the size rules below; both ends are inclusive in the ranges
 * that use them.
 */
private const val W360 = 360

private const val W600 = 600

/**
 * Popup dialog to show with an image, a title, a description, a list content and an action button
 *
 * @param content element of [PopupContent] that holds the dialog fields
 * @param onDismissRequest Executes when the user tries to dismiss the Dialog
 * @param modifier A modifier for [PopupDialog] layout
 * @param onActionClick Action to perform on action button click.
 * @param onHideClick Action to perform on hide button click.
 * @param onCancelClick Action to perform on close icon click.
 */
@Composable
fun PopupDialog(
    content: PopupContent,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit = {},
    onHideClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {

    // Shared by the body column, which scrolls with it, and by the header, which reads its value
    // to decide whether to draw a shadow.
    val scrollState = rememberScrollState()

    // Measured heights (in dp) of the header row and of the action button container
    val topContainerHeight = remember {
        // Holds Float.MAX_VALUE until the header's onGloballyPositioned writes its measured
        // height. Each write recomposes the readers, such as the image height.
        mutableStateOf(Float.MAX_VALUE)
    }

    // Written only by the action container's onGloballyPositioned, so the value changes only when
    // actionText is non-null; the trailing spacer reads it.
    val bottomContainerHeight = remember {
        mutableStateOf(Float.MAX_VALUE)
    }

    // Pixels per dp. Measured pixel heights are divided by it to get dp, and dp values are
    // multiplied by it to place the gradient in pixels.
    val density = LocalDensity.current.density
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // A screen width of 360 to 600 dp inclusive gets the fixed theme width; any other width is
    // scaled by the theme proportion. For example, 400 dp uses the fixed width, while 800 dp or
    // 320 dp uses width times the proportion.
    val dialogWidth: Dp = when (screenWidth) {
        in W360..W600 -> {
            YooTheme.dimens.ymAlertDialogWidth
        }

        else -> {
            (screenWidth * YooTheme.dimens.ymAlertDialogWidthProportion).dp
        }
    }
    // The choice depends on screen width, not height. A width of 360 dp or more gets the fixed
    // theme height; a narrower screen uses the theme proportion of the screen height.
    val dialogHeight: Dp = when (screenWidth) {
        in W360..Int.MAX_VALUE -> {
            YooTheme.dimens.ymAlertDialogHeight
        }

        else -> {
            (YooTheme.dimens.ymAlertDialogHeightProportion * screenHeight).dp
        }
    }

    // Taps outside the dialog do not close it; other dismiss requests still go to
    // onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        RippleTheme(type = RippleType.Colored) {
            // The caller's modifier is applied first, then size, clip and background. Because
            // background comes after clip, the card colour is drawn only inside the rounded shape.
            Column(
                modifier = modifier
                    .testTag("PopupDialog.root")
                    .size(dialogWidth, dialogHeight)
                    .clip(RoundedCornerShape(YooTheme.dimens.radiusDialog))
                    .background(YooTheme.colors.theme.tintCard, RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header sits outside the scroll area, so it stays fixed while the body
                // scrolls under it.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // The size is in pixels and is converted to dp; for example, 168 px at
                            // density 3 gives 56 dp.
                            topContainerHeight.value = it.size.height / density
                        }
                        .fillMaxWidth()
                        .shadow(
                            elevation = if (scrollState.value > 0) YooTheme.dimens.elevationXS else 0.dp
                        )
                        .background(YooTheme.colors.theme.tintCard, RectangleShape),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A tap calls onCancelClick first and then onDismissRequest, so the caller
                    // gets both the specific callback and the general dismiss.
                    Icon(
                        painter = painterResource(R.drawable.ic_close_m),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("PopupDialog.actionClose")
                            .padding(YooTheme.dimens.spaceM)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                            ) {
                                onCancelClick()
                                onDismissRequest()
                            },
                        tint = YooTheme.colors.theme.tint
                    )
                    val hideText = content.hideText
                    if (hideText != null) {
                        // Present only when hideText is non-null. Like the close icon, it calls
                        // its own callback and then onDismissRequest.
                        FlatSecondaryButtonView(
                            text = hideText,
                            modifier = Modifier.padding(YooTheme.dimens.spaceXS),
                            onClick = {
                                onHideClick()
                                onDismissRequest()
                            },
                        )
                    }
                }
                // The weight gives this box all the dialog height the header leaves free. The
                // action container is stacked on top of the scroll column inside it rather than
                // placed below it.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        val image = content.image
                        if (image != null) {
                            // Its height is half the dialog height minus the header height, so the
                            // header and image together fill the top half. For example, a 600 dp
                            // dialog with a 56 dp header gives a 244 dp image, scaled to fit
                            // without cropping.
                            Image(
                                painter = image,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        dialogHeight / 2 - topContainerHeight.value.dp
                                    ),
                                contentScale = ContentScale.Fit
                            )
                        }
                        val title = content.title
                        if (title != null) {
                            Text(
                                modifier = Modifier
                                    .testTag("PopupDialog.title")
                                    .fillMaxWidth()
                                    .padding(
                                        start = YooTheme.dimens.spaceXL,
                                        top = YooTheme.dimens.spaceXL,
                                        end = YooTheme.dimens.spaceXL,
                                        bottom = 0.dp
                                    ),
                                text = title,
                                style = YooTheme.typography.title2,
                                textAlign = TextAlign.Center
                            )
                        }
                        val description = content.description
                        if (description != null) {
                            Text(
                                modifier = Modifier
                                    .testTag("PopupDialog.description")
                                    .fillMaxWidth()
                                    .padding(
                                        start = YooTheme.dimens.spaceXL,
                                        top = YooTheme.dimens.spaceXS,
                                        end = YooTheme.dimens.spaceXL,
                                        bottom = 0.dp
                                    ),
                                text = description,
                                color = YooTheme.colors.type.secondary,
                                style = YooTheme.typography.body,
                                textAlign = TextAlign.Center
                            )
                        }
                        // Only the two list subtypes add rows; any other PopupContent subtype adds
                        // nothing below the description.
                        when (content) {
                            is PopupContent.ListContent -> {
                                ListContent(
                                    list = content.content,
                                )
                            }

                            is PopupContent.TitleListContent -> {
                                TitleListContent(
                                    list = content.content,
                                )
                            }

                            else -> {
                                // no content
                            }
                        }
                        // Adds empty space equal to the action container height, so the last
                        // content can scroll up above the button that overlays the bottom of the
                        // body.
                        Spacer(modifier = Modifier.height(bottomContainerHeight.value.dp))
                    }
                    val actionText = content.actionText
                    if (actionText != null) {
                        // Aligned to the bottom of the box, it covers the scroll column. Its
                        // vertical gradient runs from transparent to the card colour over
                        // space2XL, converted to pixels, which matches its top padding. Past that
                        // point the card colour stays solid, so content fades out as it passes
                        // under the button.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .onGloballyPositioned {
                                    // Converted from pixels to dp in the same way as the header
                                    // height, and read by the spacer at the end of the scroll
                                    // column.
                                    bottomContainerHeight.value = it.size.height / density
                                }
                                .background(
                                    brush = Brush.linearGradient(
                                        colors = listOf(Color.Transparent, YooTheme.colors.theme.tintCard),
                                        start = Offset(0f, 0f),
                                        end = Offset(0f, YooTheme.dimens.space2XL.value * density)
                                    )
                                )
                                .padding(
                                    start = YooTheme.dimens.spaceXL,
                                    top = YooTheme.dimens.space2XL,
                                    end = YooTheme.dimens.spaceXL,
                                    bottom = YooTheme.dimens.spaceXL
                                )
                        ) {
                            // Unlike the header controls, this button only calls onActionClick and
                            // does not call onDismissRequest.
                            PrimaryButtonView(
                                text = actionText,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = onActionClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a leading spacer and then one row per item: a fixed check icon beside the item's value,
 * where a tap on the value reports a character offset to the item's onClick.
 */
@Composable
private fun ListContent(
    list: List<PopupContent.ListItem>?,
) {
    // A null or empty list draws nothing, not even the leading spacer.
    if (list.isNullOrEmpty()) {
        return
    }
    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))
    list.forEach {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS
                ),
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_apply_m),
                contentDescription = null,
                tint = YooTheme.colors.theme.tint
            )
            // Holds the value text's latest layout from onTextLayout. It is null until the first
            // layout, and taps are ignored while it is null.
            val valueLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

            // A value that is already an AnnotatedString is used as is, keeping its styles; any
            // other value is wrapped through toString.
            BasicText(

                text = it.value as? AnnotatedString ?: AnnotatedString(
                    it.value.toString()
                ),
                modifier = Modifier
                    .testTag("PopupDialog.listItemValue")
                    .pointerInput(it) {
                        // The tap position is mapped to the nearest character offset in the
                        // laid-out text and passed to the item's onClick, if it has one. Keying
                        // pointerInput on the item restarts the detector when the item changes.
                        detectTapGestures { (x, y) ->
                            (valueLayoutResult.value)?.let { layoutResult ->
                                it.onClick?.invoke(layoutResult.getOffsetForPosition(Offset(x, y)))
                            }
                        }
                    },
                style = YooTheme.typography.body.copy(
                    color = YooTheme.colors.type.primary
                ),
                onTextLayout = { layoutResult -> valueLayoutResult.value = layoutResult }
            )
        }
    }
}

/**
 * Draws a leading spacer and then one row per item: the item's own icon, tinted, beside a column
 * with a tappable title and an optional tappable subtitle.
 */
@Composable
private fun TitleListContent(
    list: List<PopupContent.TitleListItem>?,
) {
    // A null or empty list draws nothing, the same as in ListContent.
    if (list.isNullOrEmpty()) {
        return
    }
    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))
    list.forEach {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS
                ),
        ) {
            // The item's own painter is tinted with the theme tint, the same as the fixed icon in
            // ListContent.
            Icon(
                painter = it.image,
                contentDescription = null,
                tint = YooTheme.colors.theme.tint
            )
            Column(
                modifier = Modifier.padding(start = YooTheme.dimens.spaceM),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Holds the title's latest layout, which the title's tap handler needs to turn
                // positions into offsets.
                val titleLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                // An AnnotatedString title keeps its styles, any other title is wrapped through
                // toString, and no explicit style is passed here.
                BasicText(
                    text = it.title as? AnnotatedString ?: AnnotatedString(
                        it.title.toString()
                    ),
                    modifier = Modifier
                        .testTag("PopupDialog.listItemTitle")
                        .pointerInput(it) {
                            // Reports the tapped character offset to onTitleClick. Nothing happens
                            // if there is no handler or if no layout has been recorded yet.
                            detectTapGestures { (x, y) ->
                                (titleLayoutResult.value)?.let { layoutResult ->
                                    it.onTitleClick?.invoke(layoutResult.getOffsetForPosition(Offset(x, y)))
                                }
                            }
                        },
                    onTextLayout = { layoutResult -> titleLayoutResult.value = layoutResult }
                )
                // The subtitle, its layout state and its tap handler exist only when subtitle is
                // non-null.
                if (it.subtitle != null) {
                    val subtitleLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                    BasicText(
                        text = it.subtitle as? AnnotatedString
                            ?: AnnotatedString(
                                it.subtitle.toString()
                            ),
                        modifier = Modifier
                            .testTag("PopupDialog.listItemSubtitle")
                            .padding(top = YooTheme.dimens.spaceXS)
                            .pointerInput(it) {
                                // Maps the tap to a character offset in the subtitle and passes it
                                // to onSubtitleClick, if one is set.
                                detectTapGestures { (x, y) ->
                                    (subtitleLayoutResult.value)?.let { layoutResult ->
                                        it.onSubtitleClick?.invoke(
                                            layoutResult.getOffsetForPosition(
                                                Offset(x, y)
                                            )
                                        )
                                    }
                                }
                            },
                        style = YooTheme.typography.body.copy(
                            color = YooTheme.colors.type.primary
                        ),
                        onTextLayout = { layoutResult -> subtitleLayoutResult.value = layoutResult }
                    )
                }
            }
        }
    }
}
