/*
 * Turns the reply's address into a pattern with # for each number and picks the listener call by
 * that pattern, passing the first number and the first arg read as int, float or string.
 */
package be.drarovik.ultranetscribblestrip.xr18

/**
 * Hands a reply from the mixer to the matching message class or process function; any other
 * address is ignored. An on/off int 1 means on.
 */
suspend fun dispatchOSCMessage(message: OSCMessage, listener: IOSCListener) {
    // The leading slash makes parts[0] empty, so /ch/03/mix/07/level gives numbers [3, 7] and path
    // /ch/#/mix/#/level.
    val parts = message.address.split("/")
    val numbers = parts.mapNotNull { it.toIntOrNull() }
    val path = parts.joinToString("/") { if (it.toIntOrNull() == null) it else "#" }
    val arg = message.args.firstOrNull()
    val n = numbers.firstOrNull() ?: 0
    // These are lazy, so each branch casts the arg only to the type it reads, and an unknown
    // address never casts it at all.
    val i by lazy { (arg as OSCArgInt).data }
    val f by lazy { (arg as OSCArgFloat).data }
    val s by lazy { (arg as OSCArgString).data }
    with(listener) {
        // 3-4 is not an int, so buslink addresses keep their text; ('3' - '1') / 2 = 1 picks
        // BUS_3_4, and solo int 6 picks BUS1.
        when (path) {
            "/ch/#/config/name" -> processChannelName(n, s)
            "/ch/#/config/color" -> processChannelColor(n, i)
            "/ch/#/mix/fader" -> processChannelLevel(n, f)
            "/ch/#/mix/on" -> processChannelMixOn(n, i == 1)
            "/ch/#/mix/#/level" -> processChannelBusLevel(n, numbers[1], f)
            "/bus/#/config/name" -> processBusName(n, s)
            "/bus/#/config/color" -> processBusColor(n, i)
            "/bus/#/mix/fader" -> processBusLevel(n, f)
            "/bus/#/mix/on" -> processBusMixOn(n, i == 1)
            "/fxsend/#/config/name" -> FxSendNameMessage(n, s)(listener)
            "/fxsend/#/config/color" -> FxSendColorMessage(n, i)(listener)
            "/fxsend/#/mix/fader" -> FxSendLevelMessage(n, f)(listener)
            "/fxsend/#/mix/on" -> FxSendMixMessage(n, i == 1)(listener)
            "/lr/config/name" -> LrNameMessage(s)(listener)
            "/lr/config/color" -> LrColorMessage(i)(listener)
            "/lr/mix/fader" -> LrLevelMessage(f)(listener)
            "/lr/mix/on" -> LrMixMessage(i == 1)(listener)
            "/config/buslink/1-2", "/config/buslink/3-4", "/config/buslink/5-6" ->
                BusLinkMessage(IOSCListener.EBusLink.entries[(parts[3][0] - '1') / 2], i == 1)(listener)
            "/config/solo/source" -> processConfigSoloSource(IOSCListener.ESoloSource.entries[i])
            "/routing/p16/#/src" -> P16RoutingSourceMessage(n, i)(listener)
        }
    }
}
