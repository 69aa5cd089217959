/*
 * Extension on IOSCListener that passes a bus number and on flag unchanged to busMixOn.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processBusMixOn(bus: Int, on: Boolean) {
    busMixOn(bus, on)
}
