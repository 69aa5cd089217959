/*
 * Tests the UDP load against an Xr18StandIn on the loopback port, built from stubs/xr18-state.txt
 * before the activity so it already listens when the first queries go out, and closed after each
 * test.
 */
package be.drarovik.ultranetscribblestrip

import android.view.MotionEvent
import be.drarovik.ultranetscribblestrip.stubs.Xr18StandIn
import be.drarovik.ultranetscribblestrip.xr18.MIXER_PORT
import be.drarovik.ultranetscribblestrip.xr18.OSCArgString
import be.drarovik.ultranetscribblestrip.xr18.OSCMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class UltranetInfoTest {
    private val mixer = Xr18StandIn(File("stubs/xr18-state.txt"))
    private val activity = startMainActivity()

    @After
    fun stopMixer() = mixer.close()

    /**
     * Texts alternate name and number, so the even indexes are the names.
     */
    private fun names() = activity.texts().filterIndexed { i, _ -> i % 2 == 0 }

    @Test
    fun stripsShowTheSourcesRoutedToTheirOutputs() {
        await { names()[0] != "-" }
        // Indexes 0, 6, 8, 10 and 14 are strips 1, 7, 9, 11 and 15.
        assertEquals(listOf("Kick", "Mon 1", "Reverb", "-", "Main"), names().slice(listOf(0, 6, 8, 10, 14)))
    }

    @Test
    fun touchDownAsksAgainAndMoveDoesNot() {
        await { names()[0] != "-" }
        val set = OSCMessage("/ch/01/config/name", arrayOf(OSCArgString("Drums"))).serialize()
        // A message with an arg only sets the value in the Xr18StandIn; it sends no reply.
        DatagramSocket().use { it.send(DatagramPacket(set, set.size, InetAddress.getLoopbackAddress(), MIXER_PORT)) }

        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        // This only pumps the looper for 1.5 s, giving any reload a move might start time to show.
        await(1500) { false }
        assertEquals("Kick", names()[0])
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        await { names()[0] == "Drums" }
        assertEquals("Drums", names()[0])
    }
}
