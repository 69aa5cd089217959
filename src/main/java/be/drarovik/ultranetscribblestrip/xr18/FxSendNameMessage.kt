/*
 * Holds an fxSend number and name, and invoking it passes both unchanged to listener.fxSendName.
 */
package be.drarovik.ultranetscribblestrip.xr18

class FxSendNameMessage(private val fxSend: Int, private val name: String) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.fxSendName(fxSend, name)
    }
}
