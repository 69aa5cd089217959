/*
 * Extension on IOSCListener that passes a bus number and level unchanged to busLevel.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processBusLevel(bus: Int, level: Float) {
    busLevel(bus, level)
}
