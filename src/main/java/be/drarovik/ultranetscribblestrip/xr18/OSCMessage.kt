/*
 * Encodes and decodes one OSC message. serialize writes the padded address, then the padded
 * type-tag string, then each arg's bytes in order, and parse reads them back from a ByteBuffer in
 * the same order.
 */
package be.drarovik.ultranetscribblestrip.xr18

import java.nio.ByteBuffer

/**
 * An address with its args; without args it is a query, which the mixer answers with the value.
 */
class OSCMessage(val address: String, val args: Array<IOSCArg>) : IOSCPacket {
    override fun serialize(): ByteArray {
        // The tag string is a comma followed by each arg's type, such as ",ifs".
        val head = address.serializeString() + args.joinToString("", ",") { it.type }.serializeString()
        return args.fold(head) { acc, arg -> acc + arg.serialize() }
    }

    companion object {
        /**
         * Reads the first length bytes of a received datagram.
         */
        fun parse(bytes: ByteArray, length: Int = bytes.size): OSCMessage {
            val buffer = ByteBuffer.wrap(bytes, 0, length)
            val address = buffer.readString()
            // A datagram that ends after the address carries no tags, so it parses as a query with
            // no args.
            val tags = if (buffer.hasRemaining()) buffer.readString() else ","
            // T and F carry no data bytes; their value is the tag itself.
            val args = tags.drop(1).map { tag ->
                when (tag) {
                    'i' -> OSCArgInt(buffer.getInt())
                    'f' -> OSCArgFloat(buffer.getFloat())
                    'h' -> OSCArgLong(buffer.getLong())
                    's' -> OSCArgString(buffer.readString())
                    'T', 'F' -> OSCArgBoolean(tag == 'T')
                    else -> throw IllegalArgumentException("Unknown OSC type tag $tag in $address")
                }
            }
            return OSCMessage(address, args.toTypedArray())
        }

        private fun ByteBuffer.readString(): String {
            val start = position()
            while (get() != 0.toByte()) {
            }
            val text = String(array(), start, position() - 1 - start)
            // Skips the NUL padding: ten characters leave the position at 11, which rounds up to
            // 12.
            position((position() + 3) / 4 * 4)
            return text
        }
    }
}
