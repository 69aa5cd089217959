/*
 * An OSC argument: its type tag and the payload bytes that serialize returns.
 */
package be.drarovik.ultranetscribblestrip.xr18

interface IOSCArg {
    val type: String
    fun serialize(): ByteArray
}
