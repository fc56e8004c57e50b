// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
// The SDK's logging: messages go to the Android log under the owner's class name.
package cloud.mindbox.mobile_sdk.logger

import android.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The SDK itself, as a log owner, and the context its scopes run in. */
object Core {
    val scopeContext: CoroutineContext = CoroutineName("Mindbox")
}

/** A log owner named by a number. */
class LogOwner(val id: Int) {
    override fun toString() = "LogOwner($id)"
}

object ErrorReporter {
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + Core.scopeContext)

    fun logInfo(owner: Any, message: String) {
        Log.i(tag(owner), message)
    }

    fun logWarning(error: Throwable, owner: Any, message: String) {
        Log.w(tag(owner), message, error)
    }

    fun logError(error: Throwable, owner: Any, message: String) {
        Log.e(tag(owner), message, error)
    }

    private fun tag(owner: Any) = "Mindbox/" + (owner as? kotlin.reflect.KClass<*>)?.simpleName.orEmpty().ifEmpty { owner.javaClass.simpleName }
}
