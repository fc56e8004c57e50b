// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
// Its entry: the settings the in-app part reads (where the in-app config is fetched from, the
// preferences it is cached in) and the event flow that operations sent by the app feed.
package cloud.mindbox.mobile_sdk

import android.content.Context
import android.content.SharedPreferences
import cloud.mindbox.mobile_sdk.models.InAppEventType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object Mindbox {
    /** Address of the in-app config; a setting, pointed at this machine by the host. */
    var configUrl: String? = null

    lateinit var preferences: SharedPreferences
        private set

    private val eventFlow = MutableSharedFlow<InAppEventType>(extraBufferCapacity = 64)

    /** Operations sent by the app, in order. */
    val events: SharedFlow<InAppEventType> get() = eventFlow

    fun init(context: Context, configUrl: String?) {
        preferences = context.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        this.configUrl = configUrl
    }

    fun executeAsyncOperation(operationSystemName: String) {
        eventFlow.tryEmit(InAppEventType.OrdinalEvent(operationSystemName))
    }
}
