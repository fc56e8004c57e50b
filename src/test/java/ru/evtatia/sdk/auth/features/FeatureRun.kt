package ru.evtatia.sdk.auth.features

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.march.RuntimeViewModel

/** A feature's view model made by its factory, with the effects it sent. */
class FeatureRun<S, A, E>(factory: ViewModelProvider.Factory, scope: CoroutineScope) {

    @Suppress("UNCHECKED_CAST")
    val model = factory.create(RuntimeViewModel::class.java) as RuntimeViewModel<S, A, E>
    val effects = mutableListOf<E>()

    init {
        scope.launch { model.effects.collect { effects += it } }
    }

    suspend fun state(): S = model.states.first()
}

/** The sign-in stand-in on a clock the test moves, with no accounts yet. */
class Service {
    init {
        SignInBackendLogin.accounts.clear()
        SignInBackendLogin.tokens.clear()
    }

    var now: OffsetDateTime = OffsetDateTime.now()
    val backend = SignInBackend { now }
    val repository = InMemorySignInRepository(backend)
}
