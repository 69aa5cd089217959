package be.drarovik.ultranetscribblestrip.xr18

/**
 * Receives the mixer's replies from dispatchOSCMessage. Numbers are 1-based, as in the addresses.
 * Each call does nothing unless a listener overrides it.
 */
interface IOSCListener {
    enum class EBusLink { BUS_1_2, BUS_3_4, BUS_5_6 }

    // The mixer's order of /config/solo/source values.
    enum class ESoloSource { OFF, LR, LRPFL, LRAFL, AUX, U1718, BUS1, BUS2, BUS3, BUS4, BUS5, BUS6, BUS12, BUS34, BUS56 }

    suspend fun channelName(channel: Int, name: String) {}
    suspend fun channelColor(channel: Int, color: Int) {}
    suspend fun channelLevel(channel: Int, level: Float) {}
    suspend fun channelMixOn(channel: Int, on: Boolean) {}
    suspend fun channelBusLevel(channel: Int, bus: Int, level: Float) {}
    suspend fun busName(bus: Int, name: String) {}
    suspend fun busColor(bus: Int, color: Int) {}
    suspend fun busLevel(bus: Int, level: Float) {}
    suspend fun busMixOn(bus: Int, on: Boolean) {}
    suspend fun fxSendName(fxSend: Int, name: String) {}
    suspend fun fxSendColor(fxSend: Int, color: Int) {}
    suspend fun fxSendLevel(fxSend: Int, level: Float) {}
    suspend fun fxSendMixOn(fxSend: Int, on: Boolean) {}
    suspend fun lrName(name: String) {}
    suspend fun lrColor(color: Int) {}
    suspend fun lrLevel(level: Float) {}
    suspend fun lrMixOn(on: Boolean) {}
    suspend fun busLink(buslink: EBusLink, on: Boolean) {}
    suspend fun soloSource(source: ESoloSource) {}
    suspend fun p16RoutingSource(routing: Int, src: Int) {}
}
