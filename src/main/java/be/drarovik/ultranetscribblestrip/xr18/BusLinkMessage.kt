/*
 * Holds a bus link and on flag, and invoking it passes both unchanged to listener.busLink.
 */
package be.drarovik.ultranetscribblestrip.xr18

class BusLinkMessage(private val buslink: IOSCListener.EBusLink, private val on: Boolean) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.busLink(buslink, on)
    }
}
