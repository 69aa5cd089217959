/*
 * Builds an OSC bundle from its start bytes, its time tag and its nested packets.
 */
package be.drarovik.ultranetscribblestrip.xr18

class OSCBundle(val timeTag: OSCTimeTag, val packets: Array<IOSCPacket>) : IOSCPacket {

    override fun serialize(): ByteArray {
        // Each nested packet's bytes are preceded by their size from serializeInt32. reduce needs
        // at least one packet, so an empty array throws.
        return BUNDLE_START_BYTES +
                timeTag.serialize() +
                packets
                    .map { it.serialize() }
                    .map { it.size.serializeInt32() + it }
                    .reduce { acc, bytes ->
                        acc + bytes
                    }
    }
}
