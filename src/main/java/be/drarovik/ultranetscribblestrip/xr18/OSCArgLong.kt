/*
 * OSC 64-bit integer argument with tag h, serialized through serializeLong64.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCArgLong(val data: Long) : IOSCArg {
    override val type: String
        get() = "h"

    override fun serialize(): ByteArray {
        return data.serializeLong64()
    }
}
