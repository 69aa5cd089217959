/*
 * Holds an fxSend number and on flag, and invoking it passes both to listener.fxSendMixOn.
 */
package be.drarovik.ultranetscribblestrip.xr18

class FxSendMixMessage(private val fxSend: Int, private val on: Boolean) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.fxSendMixOn(fxSend, on)
    }
}
