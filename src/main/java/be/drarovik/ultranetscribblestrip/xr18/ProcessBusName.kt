/*
 * Extension on IOSCListener that passes a bus number and name unchanged to busName.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processBusName(bus: Int, name: String ) {
    busName(bus, name)
}
