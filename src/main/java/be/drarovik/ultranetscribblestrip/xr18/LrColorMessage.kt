/*
 * Holds an LR color, and invoking it passes it unchanged to listener.lrColor.
 */
package be.drarovik.ultranetscribblestrip.xr18

class LrColorMessage(private val color: Int) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.lrColor(color)
    }
}
