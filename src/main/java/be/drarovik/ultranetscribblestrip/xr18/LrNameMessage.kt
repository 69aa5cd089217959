/*
 * Holds an LR name, and invoking it passes it unchanged to listener.lrName.
 */
package be.drarovik.ultranetscribblestrip.xr18

class LrNameMessage(private val name: String) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.lrName(name)
    }
}
