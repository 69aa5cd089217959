/*
 * OSC float argument with tag f, whose bytes come from serializeFloat32.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCArgFloat(val data: Float) : IOSCArg {
    override val type: String
        get() = "f"

    override fun serialize(): ByteArray {
        return data.serializeFloat32()
    }
}
