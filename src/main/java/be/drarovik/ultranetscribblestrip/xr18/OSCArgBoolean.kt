/*
 * OSC boolean whose value is carried only by its T or F tag, with an empty payload.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCArgBoolean(val data: Boolean) : IOSCArg {
    override val type: String
        get() = if (data) "T" else "F"

    override fun serialize(): ByteArray {
        return byteArrayOf()
    }
}
