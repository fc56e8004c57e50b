package codec

object ByteCollector {
    /**
     * Steps past one byte of an encoded string. The strings the code hides stay hidden: no byte is
     * collected, so nothing is decoded.
     */
    @JvmStatic
    fun collect(value: Byte, collected: MutableList<Byte>, index: Int, step: Int): Int = index + step
}
