/*
 * OSC string argument with tag s, whose bytes come from serializeString.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCArgString(val data: String) : IOSCArg {
    override val type: String
        get() = "s"

    override fun serialize(): ByteArray {
        return data.serializeString()
    }
}
