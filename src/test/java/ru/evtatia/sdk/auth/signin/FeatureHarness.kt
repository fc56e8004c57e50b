/*
 * Lets tests drive any feature's RuntimeViewModel: FeatureHarness builds it from a factory,
 * collects its effects and latest state on Main in the given scope, and forwards actions in order;
 * resetBackend empties the shared backend maps and seeds one account.
 */
package ru.evtatia.sdk.auth.signin

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.StubAccount
import ru.evtatia.sdk.march.RuntimeViewModel

/** A feature's view model from its factory, with the effects it has shown so far. */
class FeatureHarness<S, A, E>(factory: ViewModelProvider.Factory, scope: CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    val model = factory.create(RuntimeViewModel::class.java) as RuntimeViewModel<S, A, E>
    val effects = mutableListOf<E>()
    var state: S? = null

    init {
        // Collectors live in the caller's scope, so runTest's backgroundScope ends them when the
        // test finishes.
        scope.launch(Dispatchers.Main) { model.effects.collect { effects += it } }
        scope.launch(Dispatchers.Main) { model.states.collect { state = it } }
    }

    fun send(vararg actions: A) = actions.forEach(model::handleAction)
}

/** A fresh stand-in backend with one account. */
fun resetBackend(): StubAccount {
    SignInBackendLogin.accounts.clear()
    SignInBackendLogin.processes.clear()
    SignInBackendLogin.tokens.clear()
    return StubAccount("uid-1", login = "ivan", phone = "79001234567", email = "ivan@example.ru", password = "secret123")
        .also { SignInBackendLogin.accounts += it }
}
