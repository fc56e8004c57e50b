package flutter.webview

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import java.lang.ref.WeakReference
import java.util.IdentityHashMap

/** The codec of the webview plug-in's Pigeon channels. */
typealias Codec = MessageCodec<Any?>

/**
 * The webview plug-in's instances known to Dart, by identifier: each is held strongly until Dart
 * lets it go ("removeStrongReference"), then weakly, until Dart clears them all ("clear").
 */
class PigeonInstanceManager {
    private val identifiers = HashMap<IdentityKey, Long>()
    private val weakInstances = HashMap<Long, WeakReference<Any>>()
    private val strongInstances = HashMap<Long, Any>()
    private var nextIdentifier = MIN_HOST_CREATED_IDENTIFIER

    /** Adds an instance Dart created under [identifier]. */
    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        require(identifier >= 0 && !weakInstances.containsKey(identifier)) { "Identifier is not available: $identifier" }
        add(instance, identifier)
    }

    /** Adds an instance created here and gives it a new identifier. */
    fun addHostCreatedInstance(instance: Any): Long {
        require(!containsInstance(instance)) { "Instance of ${instance.javaClass} has already been added." }
        return nextIdentifier++.also { add(instance, it) }
    }

    private fun add(instance: Any, identifier: Long) {
        identifiers[IdentityKey(instance)] = identifier
        weakInstances[identifier] = WeakReference(instance)
        strongInstances[identifier] = instance
    }

    fun containsInstance(instance: Any?): Boolean = instance != null && identifiers.containsKey(IdentityKey(instance))

    @Suppress("UNCHECKED_CAST")
    fun <T> getInstance(identifier: Long): T? = weakInstances[identifier]?.get() as T?

    /** Drops the strong reference Dart held; returns the instance. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remove(identifier: Long): T? = strongInstances.remove(identifier) as T?

    fun clear() {
        identifiers.clear()
        weakInstances.clear()
        strongInstances.clear()
    }

    companion object {
        /** Identifiers made here start above those Dart makes. */
        const val MIN_HOST_CREATED_IDENTIFIER = 65536L
    }
}

/** A weak key that matches only the instance it was made for, as an [IdentityHashMap] key does. */
private class IdentityKey(instance: Any) : WeakReference<Any>(instance) {
    private val hash = System.identityHashCode(instance)

    override fun hashCode(): Int = hash

    override fun equals(other: Any?): Boolean =
        other === this || other is IdentityKey && get().let { it != null && it === other.get() }
}

/**
 * Answers the instance manager's channels: kind 0 "removeStrongReference" ([identifier]), kind 1
 * "clear"; the reply is [null], or [code, message, details] for an error.
 */
class InstanceManagerMessageHandler(
    private val instanceManager: PigeonInstanceManager,
    private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val answer: List<Any?> = try {
            if (kind == 0) {
                val identifier = ((message as List<*>)[0] as Number).toLong()
                instanceManager.remove<Any?>(identifier)
            } else {
                instanceManager.clear()
            }
            arrayListOf(null)
        } catch (e: Throwable) {
            arrayListOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
        }
        reply.reply(answer)
    }
}

/** Helpers of the webview glue. */
object ServiceRegistry {
    /** [value] with one decimal. */
    fun formatFloat(value: Float): String = String.format(java.util.Locale.ROOT, "%.1f", value)
}
