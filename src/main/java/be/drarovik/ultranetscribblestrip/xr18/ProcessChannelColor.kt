/*
 * Extension on IOSCListener that passes a channel number and color unchanged to channelColor.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processChannelColor(channel: Int, color: Int) {
    channelColor(channel, color)
}
