/*
 * Builds a clickable list row with a round image on the left, a one-line title, and offset round
 * service logos on the right. The logo area is capped at a share of the row's measured width. That
 * cap lives in remembered state that starts unbounded, so the first frame is uncapped and the cap
 * takes effect once layout triggers a recomposition. The enabled flag both blocks clicks and dims
 * the title and the logos.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The subtitle is never drawn as text: it is only passed to LeftImage as the image model. The left
 * image is not dimmed when the row is disabled.
 */
@Composable
public fun ItemImageRoundIconServicesView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    services: List<Service>,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    RippleTheme(RippleType.Colored) {
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(start = YooTheme.dimens.spaceM)
                .heightIn(min = YooTheme.dimens.listItemDefaultSize),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LeftImage(subtitle)

            Box(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = YooTheme.dimens.listItemDefaultSize)
            ) {
                // Widest the service icons may get, in dp: a share of the row's width
                val maxWidth = remember { mutableStateOf(Float.MAX_VALUE) }
                val density = LocalDensity.current.density

                Row(
                    modifier = Modifier
                        .padding(end = YooTheme.dimens.spaceM)
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // The measured width in pixels times 0.5, divided by density, gives
                            // dp: 720 px × 0.5 / 2 = 180 dp. Under the default equality policy,
                            // writing an equal value does not trigger a recomposition.
                            maxWidth.value = it.size.width * rightElementWidthPercent / density
                        }
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 gives the title all the width the logo Box leaves, and a long title
                    // is cut to one line with an ellipsis.
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .alpha(if (enabled) 1f else disabledAlpha),
                        color = YooTheme.colors.text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.bodyMedium,
                    )

                    // The height is fixed at the medium icon size. The width is held to the
                    // measured cap, which stays unbounded until the first layout pass reports a
                    // size.
                    Box(
                        modifier = Modifier
                            .height(YooTheme.dimens.iconViewMediumSize)
                            .alpha(if (enabled) 1f else disabledAlpha)
                            .widthIn(max = maxWidth.value.dp)
                            .padding(start = YooTheme.dimens.spaceXS)
                            .align(Alignment.Top),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The list is reversed so the last service gets index 0, no padding and
                        // the centre position, and is drawn first. Each earlier service gets index
                        // × space2XL of end padding, so when centred in the Box it lands further
                        // left and is drawn on top. With two services, the first sits half of
                        // space2XL to the left of the second. An empty list draws nothing.
                        services.asReversed().forEachIndexed { index, service ->
                            AsyncImage(
                                model = service.logoUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        end = YooTheme.dimens.space2XL * index,
                                    )
                                    .size(
                                        size = YooTheme.dimens.imageSizeS,
                                    )
                                    .clip(shape = CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ItemImageRoundIconServicesPreview() {
    // Two services are given so the offset stacking shows; the null subtitle gives the left image
    // a null model.
    ItemImageRoundIconServicesView(
        title = "ddd@dd.example",
        subtitle = null,
        services = listOf(
            Service(
                type = ServiceType.WALLET,
                title = "dsd",
                logoUrl = "https://random.imagecdn.app/200/200",
            ),
            Service(
                type = ServiceType.WALLET,
                title = "dsd",
                logoUrl = "https://random.imagecdn.app/200/200",
            )
        ),
        onClick = {},
    )
}


/**
 * The string is handed to Coil as the image model, inside a circular box of the medium icon size
 * aligned to the top of the row.
 */
@Composable
private fun RowScope.LeftImage(title: String?) {
    Box(
        modifier = Modifier
            .padding(
                top = YooTheme.dimens.spaceXS,
                end = YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceXS
            )
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(shape = CircleShape)
            .align(Alignment.Top),
    ) {
        SubcomposeAsyncImage(model = title, contentDescription = null) {
            SubcomposeAsyncImageContent()
        }
    }
}

/**
 * Fraction of the inner row's measured width that the service logos may take.
 */
internal const val rightElementWidthPercent: Float = 0.5f
/**
 * Alpha applied to the title and the logos when the row is disabled.
 */
internal const val disabledAlpha: Float = 0.3f
