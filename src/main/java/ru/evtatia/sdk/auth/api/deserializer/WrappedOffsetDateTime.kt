/*
 * Wraps an OffsetDateTime in a serializable object, so it can travel as JSON text.
 */
package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.OffsetDateTime

/** An OffsetDateTime that routes can carry as JSON. */
@Serializable
data class WrappedOffsetDateTime(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val value: OffsetDateTime
) {
    companion object {
        /**
         * Expects an object such as {"value":"2024-05-01T10:15:30+03:00"}. The settings of the
         * given Json apply.
         */
        fun fromString(json: Json, string: String): WrappedOffsetDateTime =
            json.decodeFromString(serializer(), string)
    }
}
