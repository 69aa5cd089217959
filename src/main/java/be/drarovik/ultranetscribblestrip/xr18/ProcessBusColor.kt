/*
 * Extension on IOSCListener that passes a bus number and color unchanged to busColor.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processBusColor(bus: Int, color: Int) {
    busColor(bus, color)
}
