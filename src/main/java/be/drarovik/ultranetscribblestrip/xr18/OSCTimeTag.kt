package be.drarovik.ultranetscribblestrip.xr18

/**
 * The 64-bit OSC time tag: NTP seconds in the high 32 bits, their fraction in the low 32 bits.
 * The value 1 means immediately.
 */
class OSCTimeTag(val value: Long) {
    fun serialize(): ByteArray = value.serializeLong64()
}
