/*
 * Lays out a BasicTextField's value as a row of codeLength cells, one character per cell, with the
 * next free cell highlighted. The field is controlled, so the caller must update value from
 * onValueChange for anything to appear.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Поле ввода кода подтверждения: по клетке на цифру. Принимает только цифры и не больше
 * [codeLength] штук; [onValueChange] получает уже отфильтрованный код.
 */
@Composable
fun ConfirmCodeInputView(
    value: String,
    codeLength: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Input is cleaned before it reaches the caller. For example, pasting 12a-345 with codeLength
    // 4 keeps the digits 12345 and then the first four, 1234. The decoration lambda ignores its
    // inner text field, so the text shows only through the cells.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit).take(codeLength)) },
        modifier = modifier.testTag("ConfirmCodeInputView.field"),
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS)) {
                // isCurrent marks the cell at index value.length, the next one to fill. With
                // codeLength 4 and value 12, cell 2 gets the 2 dp tintTextInput border. A full
                // code or a disabled field highlights no cell.
                repeat(codeLength) { index ->
                    val isCurrent = enabled && index == value.length
                    Box(
                        modifier = Modifier
                            .size(width = YooTheme.dimens.space3XL, height = YooTheme.dimens.space4XL)
                            .border(
                                width = if (isCurrent) 2.dp else 1.dp,
                                color = if (isCurrent) YooTheme.colors.theme.tintTextInput else YooTheme.colors.background.border,
                                shape = RoundedCornerShape(YooTheme.dimens.radiusS),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Cells beyond the typed text get an empty string through getOrNull.
                        Text(
                            text = value.getOrNull(index)?.toString() ?: "",
                            color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost,
                            style = YooTheme.typography.title2,
                        )
                    }
                }
            }
        },
    )
}
