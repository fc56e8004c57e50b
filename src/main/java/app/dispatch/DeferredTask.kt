/*
 * Wraps one deferred operation as a no-argument function: kind picks a branch of the when
 * expression and the nullable payload string is its only input. Some branches validate or convert
 * the payload (identifier check, product id extraction, vibration and gesture JSON) and let their
 * exceptions reach the caller. Others read or write the app's shared preferences through
 * PreferencesHolder. Branches 9 to 15 and the else branch store the payload under a fixed
 * preference key. They run that save inside runCatching, report a failure through ErrorReporter
 * and hand the error to a fallback, so a failed save does not escape invoke.
 */
package app.dispatch

import app.gestures.GestureType
import app.logging.ErrorReporter
import app.product.ViewProductBody
import app.runner.BlockingRunner
import app.storage.PreferencesHolder
import app.sync.IoScope
import app.sync.SyncAction
import app.tasks.ArrayIndexTask
import app.tasks.PreferenceSaveTask
import cloud.mindbox.mobile_sdk.inapp.presentation.view.r
import cloud.mindbox.mobile_sdk.inapp.presentation.view.s
import cloud.mindbox.mobile_sdk.inapp.presentation.view.t_2
import cloud.mindbox.mobile_sdk.inapp.presentation.view.u_2
import cloud.mindbox.mobile_sdk.inapp.presentation.view.v_2
import com.google.gson.j_2
import kotlinx.coroutines.launch
import java.util.UUID
import org.json.JSONObject

/**
 * Action chosen by [kind] and run against [payload] when invoked.
 */
class DeferredTask(
    @JvmField val payload: String?,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * The result type depends on the branch: Boolean, Long, a nullable Pair, a Set, a vibration
     * value, Unit, or the Job launched by kind 12. Every kind not matched by 0 to 15 falls to the
     * else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Throws if the payload is not a valid UUID
            0 -> {
                // UUID.fromString throws IllegalArgumentException on malformed text and
                // NullPointerException on null. Its result is discarded, so this branch either
                // returns true or throws.
                UUID.fromString(payload)
                true
            }

            1 -> {
                // The null check short-circuits before the toMillis_impl call, so a null payload
                // gives false. Only a strictly positive result counts, so 0 also gives false.
                payload != null && cloud.mindbox.mobile_sdk.models.j_2.toMillis_impl(payload) > 0L
            }

            // First non-blank product id as a (key, value) pair
            2 -> {
                // The result of j_2().d is cast to ViewProductBody. A null here, or at any later
                // link of the nested chain, leaves idPair null as the branch result.
                val body = j_2().d(ViewProductBody::class.java, payload) as ViewProductBody?
                var idPair: Pair<Any?, Any>? = null
                if (body != null) {
                    val productRequest = body.viewProductRequest
                    if (productRequest != null) {
                        val product = productRequest.product
                        if (product != null) {
                            val productIds = product.ids
                            if (productIds != null) {
                                val ids = productIds.ids
                                if (ids != null) {
                                    val entries = ids.entries
                                    if (entries != null) {
                                        // Only the first entry in iteration order is examined. If
                                        // its value is null or blank, the branch returns null
                                        // without trying later entries. For example, entries {a="
                                        // ", b="42"} give null, not (b, 42).
                                        val entry = entries.firstOrNull()
                                        if (entry != null) {
                                            val value = entry.value
                                            if (value != null && !value.isBlank()) {
                                                // The value was already checked as non-blank, so the
                                                // pair holds the entry's key and that value.
                                                idPair = Pair(entry.key, entry.value!!)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                idPair
            }

            3 -> {
                val sharedPreferences = PreferencesHolder.preferences
                // An absent key yields true.
                sharedPreferences.getBoolean(payload, true)
            }

            4 -> {
                // An absent key yields 0.
                PreferencesHolder.preferences.getLong(payload, 0)
            }

            5 -> {
                // commit writes synchronously and returns whether the write succeeded, and that
                // Boolean becomes this branch's result.
                PreferencesHolder.preferences.edit().putString(
                    "key_device_uuid",
                    payload
                ).commit()
            }

            6 -> {
                val preferences = PreferencesHolder.preferences
                val editor = preferences.edit()
                editor.remove(payload)
                // apply writes to disk in the background, so this branch cannot observe a disk
                // failure. It returns Unit.
                editor.apply()
                Unit
            }

            // Vibration effect described by a JSON payload
            7 -> {
                // The JSONObject constructor throws JSONException when the payload is not a JSON
                // object, and that exception propagates out of invoke.
                val json = JSONObject(payload)
                // A missing type defaults to selection. Like any unrecognised type, selection
                // falls through to v_2.a.
                val type = json.optString("type", "selection")
                val vibration = if (type == "impact") {
                    val style = json.optString("style")
                    // Five style names collapse to three levels: soft and light map to r.Light,
                    // heavy and rigid map to r.Heavy. Anything else maps to r.Medium, including a
                    // missing style, which optString returns as an empty string.
                    val hapticStyle = when (style) {
                        "soft" -> r.Light
                        "light" -> r.Light
                        "heavy" -> r.Heavy
                        "rigid" -> r.Heavy
                        else -> r.Medium
                    }
                    t_2(hapticStyle)
                } else if (type == "pattern") {
                    val pattern = json.optJSONArray("pattern")
                    // Each index is read through ArrayIndexTask run by BlockingRunner.runOrDefault
                    // with null as its first argument. mapNotNull drops null results, so such
                    // elements shrink the list instead of failing it. A missing pattern array
                    // gives an empty list.
                    val list = if (pattern != null)
                        (0 until pattern.length())
                            .mapNotNull { index ->
                                BlockingRunner.runOrDefault(null, ArrayIndexTask(pattern, index, 1)) as s?
                            }
                    else
                        emptyList()
                    u_2(list)
                } else {
                    v_2.a
                }
                vibration
            }

            // Gesture types named in the payload; unknown names are rejected
            8 -> {
                val json = JSONObject(payload)
                val gestures = json.optJSONArray("gestures")
                val set = if (gestures != null) {
                    (0 until gestures.length()).map { index ->
                        val name: String? = gestures.optString(index)
                        val gesture = if (name != null) {
                            // Matching removes underscores from both sides, trims the payload name
                            // and ignores case. For a constant named DOUBLE_TAP, the names
                            // "double_tap", "DoubleTap" and " doubletap " would all match.
                            GestureType.values().firstOrNull { type ->
                                type.name.replace("_", "").equals(
                                    name.replace("_", "").trim(),
                                    ignoreCase = true
                                )
                            }
                        } else {
                            null
                        }
                        // A single unmatched name aborts the whole branch with
                        // IllegalArgumentException. Duplicate names collapse in toSet, and a
                        // missing gestures array yields an empty set.
                        gesture ?: throw IllegalArgumentException("Value for $name could not be found")
                    }.toSet()
                } else {
                    emptySet()
                }
                set
            }

            9 -> {
                // Reuses kind 5 to commit the payload under key_device_uuid, but inside
                // runCatching, so a failure is reported instead of thrown. The commit's Boolean
                // result is discarded.
                val task: () -> Any? = DeferredTask(payload, 5)
                // The fallback is built before the task runs. It is invoked only when the task
                // failed, and it receives the caught error.
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    // Reporting is itself guarded: if ErrorReporter throws, only that exception's
                    // message is printed. The fallback still receives the first error.
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            10 -> {
                // Same guarded save as kind 9, storing the payload under
                // key_first_initialization_time through PreferenceSaveTask with third argument 1.
                val task: () -> Any? = PreferenceSaveTask(
                    "key_first_initialization_time",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            11 -> {
                // Same guarded save, keyed key_host_app_name.
                val task: () -> Any? = PreferenceSaveTask(
                    "key_host_app_name",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            // Saves the config, then hands it to a background coroutine
            12 -> {
                // Same guarded save, keyed IN_APP_CONFIG. The coroutine below starts only after
                // this save has returned or failed.
                val task: () -> Any? = PreferenceSaveTask(
                    "IN_APP_CONFIG",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                // The launch happens even when the save failed, so SyncAction still receives the
                // payload. This branch returns the launched Job rather than Unit.
                IoScope.scope.launch(block = SyncAction(payload))
            }

            13 -> {
                // Same guarded save, keyed IN_APP_GEO.
                val task: () -> Any? = PreferenceSaveTask(
                    "IN_APP_GEO",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            14 -> {
                // Same guarded save, keyed key_instance_id.
                val task: () -> Any? = PreferenceSaveTask(
                    "key_instance_id",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            15 -> {
                // Same guarded save, keyed LOGS_REQUEST_IDS.
                val task: () -> Any? = PreferenceSaveTask(
                    "LOGS_REQUEST_IDS",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 15 stores the payload under key_inapp_metadata, so an
                // out-of-range kind is not rejected.
                val task: () -> Any? = PreferenceSaveTask(
                    "key_inapp_metadata",
                    payload,
                    1
                )
                val fallback = cloud.mindbox.mobile_sdk.utils.c_2(Unit, 0)
                val error = runCatching { task.invoke() }.exceptionOrNull()
                if (error != null) {
                    try {
                        ErrorReporter.report(error, LogLevel.Error, "Mindbox caught unhandled error")
                    } catch (reportError: Throwable) {
                        println(reportError.message)
                    }
                    fallback.invoke(error)
                }
                Unit
            }
        }
    }
}
