/*
 * Runs MainActivity against an Xr18StandIn filled from the file named by the state system
 * property, then prints the strips it shows and saves a PNG of the screen.
 */
package be.drarovik.ultranetscribblestrip

import android.graphics.Bitmap
import be.drarovik.ultranetscribblestrip.stubs.Xr18StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start (not a test): MainActivity against the XR18 stand-in; prints the strips, saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land")
class Start {
    @Test
    fun run() {
        // use closes the Xr18StandIn's socket once the run ends.
        Xr18StandIn(File(System.getProperty("state") ?: "stubs/xr18-state.txt")).use {
            ShadowLog.stream = System.out
            val activity = startMainActivity()
            val placeholders = activity.texts()
            await(3000) { activity.texts() != placeholders }
            // The 32 texts alternate name and number, so each row of 8 texts holds four strips,
            // printed as "1: Kick" padded to 14.
            activity.texts().chunked(8).forEach { row ->
                println(row.chunked(2).joinToString(" | ") { (name, number) -> "$number: $name".padEnd(14) })
            }
            File("target/screen.png").outputStream().use { activity.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
