/*
 * Checks the OSC byte layout of messages and bundles against hand-written bytes, and checks that
 * parsed replies reach the matching IOSCListener call with the expected arguments.
 */
package be.drarovik.ultranetscribblestrip.xr18

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class OscTest {
    /**
     * Writing ~ for NUL keeps the padded strings readable.
     */
    private fun osc(text: String) = text.replace('~', '\u0000').toByteArray()

    @Test
    fun messagesAndBundlesSerializeToOsc10Bytes() {
        val message = OSCMessage("/ch/01/config", arrayOf(OSCArgInt(1), OSCArgFloat(0.5f), OSCArgString("Kick")))
        assertArrayEquals(
            osc("/ch/01/config~~~,ifs~~~~") + byteArrayOf(0, 0, 0, 1, 0x3f, 0, 0, 0) + osc("Kick~~~~"),
            message.serialize()
        )

        val flags = OSCMessage("/a", arrayOf(OSCArgBoolean(true), OSCArgBoolean(false)))
        val long = OSCMessage("/b", arrayOf(OSCArgLong(2)))
        // Each bundle element follows a 4-byte size: "/a~~,TF~" is 8 bytes because booleans add
        // none, and "/b~~,h~~" plus its 8-byte long is 16.
        assertArrayEquals(
            osc("#bundle~") + byteArrayOf(0, 0, 0, 0, 0, 0, 0, 1) +
                byteArrayOf(0, 0, 0, 8) + osc("/a~~,TF~") +
                byteArrayOf(0, 0, 0, 16) + osc("/b~~,h~~") + byteArrayOf(0, 0, 0, 0, 0, 0, 0, 2),
            OSCBundle(OSCTimeTag(1), arrayOf(flags, long)).serialize()
        )
    }

    @Test
    fun repliesReachTheMatchingListenerCall() {
        val calls = mutableListOf<String>()
        // Records each call's method name with its args minus the last one, which is the
        // continuation that a suspend function takes on the JVM.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IOSCListener::class.java)) { _, method, args ->
            calls += method.name + args.dropLast(1)
        } as IOSCListener
        val (s, i, f) = Triple(::OSCArgString, ::OSCArgInt, ::OSCArgFloat)
        val cases = listOf(
            Triple("/ch/03/config/name", s("Vox"), "channelName[3, Vox]"),
            Triple("/ch/03/mix/07/level", f(0.25f), "channelBusLevel[3, 7, 0.25]"),
            Triple("/bus/2/mix/on", i(0), "busMixOn[2, false]"),
            Triple("/fxsend/4/config/color", i(12), "fxSendColor[4, 12]"),
            Triple("/lr/mix/fader", f(0.5f), "lrLevel[0.5]"),
            Triple("/config/buslink/3-4", i(1), "busLink[BUS_3_4, true]"),
            Triple("/config/solo/source", i(6), "soloSource[BUS1]"),
            Triple("/routing/p16/12/src", i(36), "p16RoutingSource[12, 36]"),
            Triple("/ch/03/unknown", i(1), null),
        )
        for ((address, arg, expected) in cases) {
            calls.clear()
            // parse must ignore the eight bytes past the given length, as when a receive buffer is
            // larger than the datagram.
            val datagram = OSCMessage(address, arrayOf(arg)).serialize() + ByteArray(8)
            runBlocking { dispatchOSCMessage(OSCMessage.parse(datagram, datagram.size - 8), listener) }
            // For the unknown address, listOfNotNull(null) expects no call at all.
            assertEquals(address, listOfNotNull(expected), calls)
        }
    }
}
