package app.dispatch

/**
 * The start-up states [StateDispatcher] keeps a barrier for, in the order they are reached.
 */
enum class DispatchState {
    APP_STARTED
}
