/*
 * Extension on IOSCListener that passes a channel number and on flag unchanged to channelMixOn.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processChannelMixOn(channel: Int, on: Boolean) {
    channelMixOn(channel, on)
}
