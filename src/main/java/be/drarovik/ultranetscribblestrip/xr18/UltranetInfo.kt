package be.drarovik.ultranetscribblestrip.xr18

import android.content.Context
import android.util.Log
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

// What one strip shows: the name and colour (0 to 15) of the source routed to its P16 output.
data class UltranetChannelInfo(val name: String, val color: Int)

// The app's SharedPreferences holding the mixer's address; the XR18 has 192.168.1.1 on its own Wi-Fi.
const val SETTINGS = "settings"
const val MIXER_ADDRESS = "mixer_address"
const val DEFAULT_MIXER_ADDRESS = "192.168.1.1"
const val MIXER_PORT = 10024

/**
 * Asks the mixer which source feeds each P16 output, then the names and colours of those sources.
 * Returns null when the mixer does not answer within about a second.
 */
suspend fun getUltranetInfo(context: Context): Array<UltranetChannelInfo>? {
    val host = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        .getString(MIXER_ADDRESS, DEFAULT_MIXER_ADDRESS)
    val mixer = InetAddress.getByName(host)
    val state = UltranetState()
    DatagramSocket().use { socket ->
        socket.soTimeout = 1000
        try {
            socket.query(mixer, (1..16).map { "/routing/p16/${it.toString().padStart(2, '0')}/src" }, state)
            val sources = state.routing.toList().mapNotNull { sourceAddress(it) }.distinct()
            socket.query(mixer, sources.flatMap { listOf("$it/config/name", "$it/config/color") }, state)
        } catch (ex: SocketTimeoutException) {
            Log.e("UltranetScribbleStrip", "No answer from the XR18 at $host", ex)
            return null
        }
    }
    return state.strips()
}

// Sends a query for each address, then dispatches the replies until each has one.
private suspend fun DatagramSocket.query(mixer: InetAddress, addresses: List<String>, listener: IOSCListener) {
    for (address in addresses) {
        val bytes = OSCMessage(address, arrayOf()).serialize()
        send(DatagramPacket(bytes, bytes.size, mixer, MIXER_PORT))
    }
    val pending = addresses.toMutableSet()
    val buffer = ByteArray(1024)
    while (pending.isNotEmpty()) {
        val packet = DatagramPacket(buffer, buffer.size)
        receive(packet)
        val message = OSCMessage.parse(buffer, packet.length)
        pending.remove(message.address)
        dispatchOSCMessage(message, listener)
    }
}

/**
 * The address prefix of a /routing/p16/NN/src source code with a name and colour, else null (AuxL/R
 * 16-17, FX returns 18-25, USB 38-55): Ch01-16 0-15, Bus1-6 26-31, FX sends 32-35, main LR 36-37.
 */
fun sourceAddress(src: Int): String? = when (src) {
    in 0..15 -> "/ch/${(src + 1).toString().padStart(2, '0')}"
    in 26..31 -> "/bus/${src - 25}"
    in 32..35 -> "/fxsend/${src - 31}"
    36, 37 -> "/lr"
    else -> null
}

/**
 * Keeps the P16 routing and the names and colours of the sources, indexed by source code; the
 * strips show no levels, mutes, links or solo.
 */
class UltranetState : IOSCListener {
    val routing = IntArray(16) { -1 }
    private val names = arrayOfNulls<String>(56)
    private val colors = IntArray(56)

    fun strips() = Array(16) {
        val name = names.getOrNull(routing[it])
        if (name == null) UltranetChannelInfo("-", 0) else UltranetChannelInfo(name, colors[routing[it]])
    }

    override suspend fun p16RoutingSource(routing: Int, src: Int) { this.routing[routing - 1] = src }
    override suspend fun channelName(channel: Int, name: String) { names[channel - 1] = name }
    override suspend fun channelColor(channel: Int, color: Int) { colors[channel - 1] = color }
    override suspend fun busName(bus: Int, name: String) { names[bus + 25] = name }
    override suspend fun busColor(bus: Int, color: Int) { colors[bus + 25] = color }
    override suspend fun fxSendName(fxSend: Int, name: String) { names[fxSend + 31] = name }
    override suspend fun fxSendColor(fxSend: Int, color: Int) { colors[fxSend + 31] = color }
    override suspend fun lrName(name: String) = names.fill(name, 36, 38)
    override suspend fun lrColor(color: Int) = colors.fill(color, 36, 38)
}
