package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Collects the flow while this composable is in the composition, calling [collector] for each
 * value with the latest lambda passed in.
 */
@Composable
fun <T> Flow<T>.observe(collector: suspend (T) -> Unit) {
    val currentCollector by rememberUpdatedState(collector)
    LaunchedEffect(this) {
        collect { currentCollector(it) }
    }
}

/** Receives from the channel while this composable is in the composition. */
@Composable
fun <T> ReceiveChannel<T>.observe(collector: suspend (T) -> Unit) {
    val currentCollector by rememberUpdatedState(collector)
    LaunchedEffect(this) {
        for (value in this@observe) currentCollector(value)
    }
}

@Composable
@JvmName("observeFlow")
fun <T> observe(flow: Flow<T>, collector: suspend (T) -> Unit) = flow.observe(collector)

@Composable
@JvmName("observeChannel")
fun <T> observe(channel: ReceiveChannel<T>, collector: suspend (T) -> Unit) = channel.observe(collector)

/**
 * The flow's values mapped by [mapper] as Compose state, [initial] until the first value comes.
 */
@Composable
fun <T, R> Flow<T>.observeFlowAsUiState(initial: R, mapper: (T) -> R): State<R> {
    val currentMapper by rememberUpdatedState(mapper)
    return remember(this) { map { currentMapper(it) } }.collectAsState(initial)
}
