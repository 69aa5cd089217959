/*
 * Extension on IOSCListener that passes a channel number and name unchanged to channelName.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processChannelName(channel: Int, name: String) {
    channelName(channel, name)
}
