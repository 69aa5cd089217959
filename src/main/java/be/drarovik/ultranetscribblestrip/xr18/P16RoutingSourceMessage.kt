/*
 * Holds a routing number and source, and invoking it passes both unchanged to
 * listener.p16RoutingSource.
 */
package be.drarovik.ultranetscribblestrip.xr18

class P16RoutingSourceMessage(private val routing: Int, private val src: Int) {
    suspend operator fun invoke(listener: IOSCListener) {
        listener.p16RoutingSource(routing, src)
    }
}
