package be.drarovik.ultranetscribblestrip.xr18

/**
 * Implemented by OSCMessage and by OSCBundle, which nests further packets of this type.
 */
interface IOSCPacket {
    fun serialize(): ByteArray
}
