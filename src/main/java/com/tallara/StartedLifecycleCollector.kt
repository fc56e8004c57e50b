/*
 * Collects an Event flow only while the owner is at least STARTED, handing each event and the
 * context to the EventProcessor. Collection is cancelled on stop and restarted on start, and the
 * call suspends until the owner is destroyed.
 */
package com.tallara

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend fun Flow<Event>.collectWhenStarted(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    eventProcessor: EventProcessor,
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collect { event -> eventProcessor.processEvent(context = context, event = event) }
    }
}
