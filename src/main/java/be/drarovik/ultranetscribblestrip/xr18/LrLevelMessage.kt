/*
 * Holds an LR level, and invoking it passes it unchanged to listener.lrLevel.
 */
package be.drarovik.ultranetscribblestrip.xr18

class LrLevelMessage(private val level: Float) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.lrLevel(level)
    }
}
