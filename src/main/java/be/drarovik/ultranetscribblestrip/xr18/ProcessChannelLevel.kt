/*
 * Extension on IOSCListener that passes a channel number and level unchanged to channelLevel.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processChannelLevel(channel: Int, level: Float) {
    channelLevel(channel, level)
}
