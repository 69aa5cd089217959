/*
 * Holds an fxSend number and color, and invoking it passes both unchanged to listener.fxSendColor.
 */
package be.drarovik.ultranetscribblestrip.xr18

class FxSendColorMessage(private val fxSend: Int, private val color: Int) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.fxSendColor(fxSend, color)
    }
}
