package ru.fp.sdk.corext

/** The kind of a request configuration's state. */
enum class StateType

/** A block of content shown by the SDK. */
interface ContentBlock

/** A value keyed by its own content. */
interface Keyed

/** A value that knows when it was made. */
interface Timestamped {
    fun getCreatedAt(): Long
}

/** The style of an error message block. */
interface ErrorMessageAction

/** The layout of a text block. */
interface Styled

/** The texts shown in place of a value's fields. */
object Placeholders {
    @JvmField
    val bundle: Any = "ConfigBundle"
}

/** The hash step of a generated hashCode: the previous sum plus the value, times 31. */
object HashSteps {
    @JvmStatic
    fun step(value: Int, previous: Int): Int = (previous + value.hashCode()) * 31
}
