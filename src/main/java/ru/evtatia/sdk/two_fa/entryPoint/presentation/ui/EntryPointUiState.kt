package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** Loading the options, or the [error] that stopped it. */
data class EntryPointUiState(val error: String?)

internal fun State.mapToUiState(resourceMapper: ResourceMapper) = EntryPointUiState(
    (this as? State.Error)?.let { resourceMapper.failure(it.failure) }
)
