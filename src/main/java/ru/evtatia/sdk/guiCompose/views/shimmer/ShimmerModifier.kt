/*
 * Fills a node's background with the shimmer brush, clipped to the given shape. The size is kept
 * in remembered state and starts at zero, so the first frame uses a zero-sized sweep.
 * onSizeChanged then stores the measured size, which recomposes with a brush fitted to the node.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerBackground(shape: Shape = RectangleShape): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val shimmerBrush = shimmerBrush(size = size)

    onSizeChanged { size = it }
        .background(shimmerBrush, shape)
}
