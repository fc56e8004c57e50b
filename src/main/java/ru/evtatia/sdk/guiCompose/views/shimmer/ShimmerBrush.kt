/*
 * Builds a linear gradient brush whose faint white band, edged by the ripple color, slides
 * diagonally across an area and restarts every 1250 ms. The band's tilt and length are fixed once;
 * only its start point moves, driven by an infinite transition and the given size.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import ru.evtatia.sdk.guiCompose.theme.YooTheme

private const val SPEED_MULTIPLIER = 4

private const val ANGLE = 20.0

private const val ANIMATION_DURATION = 1250

private const val SHIMMER_LINE_WIDTH = 400

/**
 * These form the gradient vector, SHIMMER_LINE_WIDTH long and tilted ANGLE degrees downward. That
 * works out to about 375.9 px across and 136.8 px down.
 */
private val dx =
    cos(Math.toRadians(ANGLE)).toFloat() * SHIMMER_LINE_WIDTH
private val dy =
    sin(Math.toRadians(ANGLE)).toFloat() * SHIMMER_LINE_WIDTH

@Composable
fun shimmerBrush(size: IntSize): Brush {
    val backgroundRipple = YooTheme.colors.background.actionRipple
    val colors = listOf(
        backgroundRipple,
        Color.White.copy(alpha = 0.2f),
        backgroundRipple,
    )

    val infiniteTransition = rememberInfiniteTransition()
    val angleScala by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(ANIMATION_DURATION, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    // For a 100 x 50 area this is tan 20° × 50 ≈ 18.2 plus 100 × 4 = 418.2 px.
    val sweep =
        tan(Math.toRadians(ANGLE)).toFloat() * size.height + size.width * SPEED_MULTIPLIER
    // The start point moves linearly from -400 at angleScala 0 to sweep at 1, so the band enters
    // from the left, crosses the area, and leaves before the restart.
    val offset = angleScala * sweep - (1 - angleScala) * SHIMMER_LINE_WIDTH

    val xSource = offset
    val ySource = 0f

    val xTarget = xSource + dx
    val yTarget = ySource + dy

    return Brush.linearGradient(
        colors = colors,
        start = Offset(xSource, ySource),
        end = Offset(xTarget, yTarget)
    )
}
