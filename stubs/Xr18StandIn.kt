// XR18 stand-in: a plain replacement for the Behringer XR18 mixer (a device that can't be had here), for the tests and the start.
package be.drarovik.ultranetscribblestrip.stubs

import be.drarovik.ultranetscribblestrip.xr18.IOSCArg
import be.drarovik.ultranetscribblestrip.xr18.MIXER_PORT
import be.drarovik.ultranetscribblestrip.xr18.OSCArgFloat
import be.drarovik.ultranetscribblestrip.xr18.OSCArgInt
import be.drarovik.ultranetscribblestrip.xr18.OSCArgString
import be.drarovik.ultranetscribblestrip.xr18.OSCMessage
import java.io.Closeable
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * UDP 127.0.0.1:10024, one value per OSC address, loaded from a state file (see README). A message
 * with args sets its address; one without is answered with the value, unless the address is unknown.
 */
class Xr18StandIn(stateFile: File) : Closeable {
    private val values = ConcurrentHashMap<String, IOSCArg>()
    private val socket = DatagramSocket(MIXER_PORT, InetAddress.getLoopbackAddress())

    init {
        stateFile.readLines().filter { it.isNotBlank() }.forEach { line ->
            val (address, value) = line.trim().split(Regex("\\s+"), 2)
            values[address] = when {
                value.startsWith("\"") -> OSCArgString(value.removeSurrounding("\""))
                "." in value -> OSCArgFloat(value.toFloat())
                else -> OSCArgInt(value.toInt())
            }
        }
        thread(isDaemon = true, name = "xr18-stand-in") { serve() }
    }

    private fun serve() {
        val buffer = ByteArray(1024)
        while (true) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (closed: SocketException) {
                return
            }
            val message = OSCMessage.parse(buffer, packet.length)
            if (message.args.isNotEmpty()) {
                values[message.address] = message.args[0]
            } else {
                val value = values[message.address] ?: continue
                val reply = OSCMessage(message.address, arrayOf(value)).serialize()
                socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
            }
        }
    }

    override fun close() = socket.close()
}
