/*
 * OSC integer argument with tag i, serialized through serializeInt32.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCArgInt(val data: Int) : IOSCArg {
    override val type: String
        get() = "i"

    override fun serialize(): ByteArray {
        return data.serializeInt32()
    }
}
