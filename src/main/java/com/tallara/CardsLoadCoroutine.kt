/*
 * A suspend block that, each time the cards fragment reaches STARTED, runs a CardsCollectCoroutine
 * built from the context, cards source, fragment and provider, and cancels it when the fragment
 * falls below STARTED.
 */
package com.tallara

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class CardsLoadCoroutine(
    private val lifecycleOwner: CardsFragment?,
    private val cardsSource: ka.W_2?,
    private val provider: CardsProvider?,
    private val repository: CardsFragment?,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = context
        val cardsProvider = provider
        val fragment = repository
        val source = cardsSource
        val collector = CardsCollectCoroutine(null, context, source, fragment, cardsProvider)
        val state = Lifecycle.State.STARTED
        // Throws NullPointerException if no lifecycle owner was passed; otherwise it suspends
        // until that lifecycle is destroyed.
        lifecycleOwner!!.repeatOnLifecycle(state, collector)
    }
}
