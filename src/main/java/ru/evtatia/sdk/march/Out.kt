package ru.evtatia.sdk.march

/**
 * One step of a feature: the state to hold and the sources that produce the next action. The
 * runtime runs all sources at once; the first action produced goes with [state] to the business
 * logic, and the other sources of this step are cancelled.
 */
class Out<out S, A> private constructor(
    val state: S,
    val sources: List<suspend () -> A>
) {

    constructor(state: S, block: Builder<S, A>.() -> Unit) : this(state, Builder<S, A>(state).apply(block).sources)

    class Builder<S, A>(val state: S) {
        internal val sources = mutableListOf<suspend () -> A>()
    }
}

/**
 * Adds a source to the step being built, e.g. `input { showState(state) }` to show the state and
 * wait for the user's next action, or `input { interactor.load() }` to wait for a result.
 */
fun <S, A> Out.Builder<S, A>.input(source: suspend () -> A) {
    sources += source
}
