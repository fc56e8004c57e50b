package ru.evtatia.sdk.march

/**
 * What the runtime hands to a feature's initial step and business logic.
 * [showState] publishes a state to the collectors and waits for the next action sent through
 * RuntimeViewModel.handleAction; [source] only waits for that action; [showEffect] publishes a
 * one-time effect.
 */
class RuntimeViewModelDependencies<S, A, E>(
    val showState: suspend (S) -> A,
    val showEffect: suspend (E) -> Unit,
    val source: suspend () -> A
)
