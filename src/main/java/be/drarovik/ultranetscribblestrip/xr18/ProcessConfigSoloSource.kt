/*
 * Extension on IOSCListener that passes an ESoloSource value unchanged to soloSource.
 */
package be.drarovik.ultranetscribblestrip.xr18

internal suspend fun IOSCListener.processConfigSoloSource(source: IOSCListener.ESoloSource) {
    soloSource(source)
}
