/*
 * Holds an LR on flag, and invoking it passes it to listener.lrMixOn.
 */
package be.drarovik.ultranetscribblestrip.xr18

class LrMixMessage(private val on: Boolean) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.lrMixOn(on)
    }
}
