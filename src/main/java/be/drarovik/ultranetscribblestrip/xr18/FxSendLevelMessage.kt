/*
 * Holds an fxSend number and level, and invoking it passes both unchanged to listener.fxSendLevel.
 */
package be.drarovik.ultranetscribblestrip.xr18

class FxSendLevelMessage(private val fxSend: Int, private val level: Float) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.fxSendLevel(fxSend, level)
    }
}
