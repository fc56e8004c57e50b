package buffer

/** A fixed set of sample slots. */
class SampleBuffer(val capacity: Int, val circular: Boolean) {
    var slots: Array<out Any?> = emptyArray()
}
