package be.drarovik.ultranetscribblestrip.xr18

import java.nio.ByteBuffer

/**
 * OSC 1.0 encodings: numbers are big-endian, strings end in NUL and are padded to 4 bytes.
 */
fun Int.serializeInt32(): ByteArray = ByteBuffer.allocate(4).putInt(this).array()

fun Float.serializeFloat32(): ByteArray = toRawBits().serializeInt32()

fun Long.serializeLong64(): ByteArray = ByteBuffer.allocate(8).putLong(this).array()

fun String.serializeString(): ByteArray {
    val bytes = toByteArray()
    return bytes + ByteArray(4 - bytes.size % 4)
}

val BUNDLE_START_BYTES = "#bundle".serializeString()
