/*
 * Renders an HTML string as Compose text with bold runs and tappable links. The text has its
 * newlines turned into <br> and is parsed by Html.fromHtml. Bold StyleSpans and URLSpans are then
 * copied into an AnnotatedString, and each link also gets a string annotation tagged URL_TAG.
 * BasicText reports its layout through onTextLayout, and the tap handler uses that layout to map a
 * touch point to a character offset. A tapped link goes to onUrlClick when one is given, otherwise
 * to the platform URI handler.
 */
package ru.evtatia.sdk.guiCompose.views.text

import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.linkColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Shared by the annotation writer in toAnnotateString and the lookup in the tap handler, so both
 * must use this same value.
 */
const val URL_TAG = "url"

@Composable
fun ClickableHtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    onUrlClick: ((String) -> Unit)? = null
) {
    // No base span style and no theme link colour are passed, so link text keeps the colour from
    // style and only gains an underline.
    HtmlText(
        modifier = modifier,
        text = text,
        style = style,
        onUrlClick = onUrlClick,
        spanStyle = null,
        useThemeLinkColor = false,
        maxLines = maxLines,
        overflow = overflow
    )
}

@Composable
private fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    onUrlClick: ((String) -> Unit)? = null,
    spanStyle: SpanStyle? = null,
    useThemeLinkColor: Boolean = true,
    maxLines: Int? = null,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val uriHandler = LocalUriHandler.current
    val myColor: Color = if (useThemeLinkColor) {
        YooTheme.linkColor
    } else {
        Color.Unspecified
    }
    // Keyed only on text, so a change of spanStyle or of the theme link colour alone does not
    // rebuild the string until text changes.
    val annotatedString = remember(text) {
        parseHtmlText(
            originText = text,
            newLineReplacement = "<br>"
        ).toAnnotateString(spanStyle, myColor)
    }
    // Stays null until the first layout pass, and taps arriving before then are ignored.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }

    // On tap, find the URL annotation under the touched character and open it
    val combinedModifier = modifier.pointerInput(annotatedString, onUrlClick) {
        detectTapGestures { offset ->
            layoutResultState.value?.let { layoutResult ->
                val position = layoutResult.getOffsetForPosition(offset)
                // A zero-width range at the tapped offset matches annotations that cover that
                // character, and only the first match is used if links overlap.
                annotatedString.getStringAnnotations(
                    tag = URL_TAG,
                    start = position,
                    end = position
                ).firstOrNull()?.also {
                    if (onUrlClick != null) {
                        onUrlClick(it.item)
                    } else {
                        uriHandler.openUri(it.item)
                    }
                }
            }
        }
    }
    BasicText(
        text = annotatedString,
        modifier = combinedModifier,
        style = style,
        onTextLayout = { layoutResultState.value = it },
        overflow = overflow,
        maxLines = maxLines ?: Int.MAX_VALUE
    )
}

private fun parseHtmlText(
    originText: String,
    newLineReplacement: String
): Spanned {
    // Plain line breaks are ignored by the HTML parser, so turn them into tags first
    val replacedText = originText.replace(
        oldValue = "\n",
        newValue = newLineReplacement
    )
    return Html.fromHtml(
        replacedText,
        Html.FROM_HTML_MODE_COMPACT
    )
}

private fun Spanned.toAnnotateString(
    baseSpanStyle: SpanStyle?,
    linkColor: Color
): AnnotatedString {
    val outAnnotations = AnnotatedString.Builder(capacity = 16)
    // The builder gets exactly the Spanned's characters, so span offsets from getSpanStart and
    // getSpanEnd index the same text here.
    outAnnotations.append(toString())
    baseSpanStyle?.also { spanStyle ->
        outAnnotations.addStyle(
            style = spanStyle,
            start = 0,
            end = outAnnotations.length
        )
    }
    // Every span type is fetched, but only bold StyleSpans and URLSpans are copied, so italics and
    // other formatting are dropped.
    getSpans(0, length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> if (span.style == android.graphics.Typeface.BOLD) {
                val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
                outAnnotations.addStyle(style = spanStyle, start = start, end = end)
            }
            is URLSpan -> {
                val spanStyle = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                )
                outAnnotations.addStyle(style = spanStyle, start = start, end = end)
                // The href is stored unchanged, for example <a href="x">go</a> yields annotation
                // "x" over the two characters of "go".
                outAnnotations.addStringAnnotation(tag = URL_TAG, annotation = span.url, start = start, end = end)
            }
        }
    }
    return outAnnotations.toAnnotatedString()
}
