/*
 * Draws an underlined text input with a label above it, a placeholder, an optional trailing action
 * icon and a message line below. The caller owns the text and changes it only through
 * onTextChange. Focus is the only state kept here, in hasFocus. It decides whether the label or
 * placeholder shows, whether the action icon appears, and the underline's thickness and colour. On
 * gaining focus, a coroutine waits SPARK_LINE_MOTION_DURATION milliseconds and then scrolls the
 * whole column into view. BottomMessage chooses between the error and the helper text under the
 * underline.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A non-empty error turns the label and underline to the alert colour, but only while enabled.
 * When disabled, the action icon is not composed and the message text is blanked.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
@Suppress("MagicNumber", "LongParameterList", "CyclomaticComplexMethod", "LongMethod")
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: String? = null,
    error: String? = null,
    bottomMessage: String? = null,
    actionOptions: ActionOptions? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The requester is attached to the root Column, not the field, so bringIntoView brings the
    // label, underline and message into view together.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Set only from the field's onFocusChanged callback. It starts false, so the first composition
    // uses the unfocused layout.
    val hasFocus = remember { mutableStateOf(false) }
    // Keyed on both text and visualTransformation, so filter runs again only when either changes.
    // The label checks for visible output as well as raw text, so a transformation that shows
    // characters for an empty value keeps the label above the field.
    val transformedText = remember(text, visualTransformation) {
        visualTransformation.filter(AnnotatedString(text))
    }.text.text

    // The label above the field is shown once the field is focused or has content
    val isLabelVisible = label != null && (hasFocus.value || text.isNotEmpty() || transformedText.isNotEmpty())
    // Otherwise the label is shown in place of the placeholder
    val labelOnPlaceholder = label != null && !hasFocus.value && text.isEmpty() && transformedText.isEmpty()
    // && binds tighter than ||, so this reads (empty text and a hint exists) or
    // labelOnPlaceholder. With label "Name", no hint, empty and unfocused, the placeholder shows
    // "Name". Once focused, labelOnPlaceholder is false and, without a hint, nothing shows inside
    // the field.
    val isPlaceholderVisible = text.isEmpty() && hint != null || labelOnPlaceholder

    Column(
        modifier = modifier
            .testTag("TextInputView.root")
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        // Bottom alignment keeps the action icon level with the input line rather than the label.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Column(modifier = Modifier.weight(1f)) {
                // The label Text is always laid out and only its alpha moves between 0 and 1. Its
                // line height is therefore reserved, and the field does not jump when the label
                // appears.
                val labelAlpha = animateFloatAsState(if (isLabelVisible) 1f else 0f)
                Text(
                    text = label ?: "",
                    modifier = Modifier.alpha(labelAlpha.value),
                    color = if (!error.isNullOrEmpty() && enabled) {
                        YooTheme.colors.background.alert
                    } else {
                        YooTheme.colors.type.ghost
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.caption1
                )
                // The placeholder is drawn after the field, so it sits on top of it. It uses the
                // same vertical padding and body style, so its text lines up with typed text.
                Box {
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier
                            .testTag("TextInputView.field")
                            .fillMaxWidth()
                            .onFocusChanged {
                                // Local state is updated before notifying the caller, so the next
                                // recomposition sees the new focus value.
                                hasFocus.value = it.isFocused
                                onFocusChanged(it.isFocused)
                            }
                            .onFocusEvent {
                                // A coroutine is launched for each focused event. The scope comes
                                // from rememberCoroutineScope, so a pending scroll is cancelled if
                                // this view leaves composition during the delay.
                                if (it.isFocused) {
                                    coroutineScope.launch {
                                        delay(SPARK_LINE_MOTION_DURATION.toLong())
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            }
                            .padding(vertical = YooTheme.dimens.spaceXS),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = YooTheme.typography.body.copy(
                            color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost
                        ),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        visualTransformation = visualTransformation,
                        cursorBrush = SolidColor(YooTheme.colors.theme.tintTextInput)
                    )
                    // Both fades use a stiff spring (1500), so the placeholder disappears almost
                    // at once when typing starts.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isPlaceholderVisible,
                        enter = fadeIn(animationSpec = spring(stiffness = 1500f)),
                        exit = fadeOut(animationSpec = spring(stiffness = 1500f))
                    ) {
                        // The label wins over the hint only in the unfocused, empty state that
                        // labelOnPlaceholder describes.
                        Text(
                            text = if (labelOnPlaceholder) label ?: "" else hint ?: "",
                            modifier = Modifier.padding(vertical = YooTheme.dimens.spaceXS),
                            color = YooTheme.colors.type.ghost,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = YooTheme.typography.body
                        )
                    }
                }
            }
            // The fixed spaceXL width is reserved even when no icon is shown, so the field keeps
            // the same width as the icon comes and goes.
            Box(
                modifier = Modifier
                    .padding(start = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceXS)
                    .width(YooTheme.dimens.spaceXL)
            ) {
                if (enabled) {
                    // A predicate from actionOptions fully replaces the default rule. If
                    // actionOptions or its predicate is null, the icon shows only for non-empty,
                    // focused, editable text. For example, "abc", focused and not readOnly shows
                    // it; the same text unfocused hides it.
                    val canShowAction = actionOptions?.predicate?.invoke()
                        ?: (text.isNotEmpty() && hasFocus.value && !readOnly)
                    if (canShowAction) {
                        RippleTheme(RippleType.Colored) {
                            // Without a custom painter, the icon is the built-in close icon,
                            // matching the default clear action below.
                            val painter = actionOptions?.painter ?: painterResource(R.drawable.ic_close_m)
                            val interactionSource = remember { MutableInteractionSource() }
                            Icon(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .testTag("TextInputView.action")
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(bounded = false),
                                        enabled = enabled,
                                        onClick = {
                                            val onClick = actionOptions?.onClick
                                            if (onClick != null) {
                                                // A custom onClick replaces clearing entirely, so
                                                // the text is left unchanged unless that callback
                                                // changes it.
                                                onClick.invoke()
                                            } else {
                                                // The default action clears the field by reporting
                                                // an empty string; the caller must apply it.
                                                onTextChange("")
                                            }
                                        }
                                    ),
                                tint = YooTheme.colors.theme.tintTextInput
                            )
                        }
                    }
                }
            }
        }
        // The outer height stays 2.dp and centres the line. Switching between 1.dp and 2.dp on
        // focus therefore never shifts the content below.
        Box(modifier = Modifier.height(2.dp), contentAlignment = Alignment.Center) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (hasFocus.value) 2.dp else 1.dp)
                    .background(
                        color = if (!enabled) {
                            // Colour precedence is: disabled, then a non-empty error, then focus,
                            // then the default divider.
                            YooTheme.colors.background.divider
                        } else if (!error.isNullOrEmpty()) {
                            YooTheme.colors.background.alert
                        } else if (hasFocus.value) {
                            YooTheme.colors.theme.tintTextInput
                        } else {
                            YooTheme.colors.background.divider
                        },
                        shape = RectangleShape
                    )
            )
        }
        BottomMessage(error = error, message = bottomMessage, enabled = enabled)
    }
}

@Composable
private fun BottomMessage(error: String?, message: String?, enabled: Boolean) {
    // Any non-null error, even an empty one, takes this branch, and the helper message is not
    // shown.
    if (error != null) {
        // When disabled, an empty string is rendered instead of dropping the Text, so the padding
        // and line height below the underline remain.
        Text(
            text = if (enabled) error else "",
            modifier = Modifier
                .testTag("TextInputView.error")
                .padding(top = YooTheme.dimens.spaceXS),
            color = YooTheme.colors.background.alert,
            style = YooTheme.typography.caption2
        )
    } else if (message != null) {
        Text(
            text = if (enabled) message else "",
            modifier = Modifier.padding(top = YooTheme.dimens.spaceXS),
            color = YooTheme.colors.type.ghost,
            style = YooTheme.typography.caption2
        )
    }
}

/**
 * Measured in milliseconds; converted to Long for the delay before bringIntoView.
 */
private const val SPARK_LINE_MOTION_DURATION = 300
