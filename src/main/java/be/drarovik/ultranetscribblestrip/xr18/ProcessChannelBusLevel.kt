/*
 * Extension on IOSCListener that passes channel, bus and level, in that order, unchanged to
 * channelBusLevel.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processChannelBusLevel( channel: Int, bus: Int, level: Float) {
    channelBusLevel(channel, bus, level)
}
