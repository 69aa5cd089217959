package be.drarovik.ultranetscribblestrip

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import be.drarovik.ultranetscribblestrip.xr18.UltranetChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h480dp")
class MainActivityTest {
    private val activity = startMainActivity()

    @Test
    fun startsWithPlaceholdersAndKeepsThemWhenNoMixerAnswers() {
        val placeholders = (1..16).flatMap { listOf("-", "$it") }
        assertEquals(placeholders, activity.texts())
        // A log under this tag appears once the mixer query gives up, so the placeholders are
        // checked again after the failed load.
        await { ShadowLog.getLogsForTag("UltranetScribbleStrip").isNotEmpty() }
        assertTrue(ShadowLog.getLogsForTag("UltranetScribbleStrip").isNotEmpty())
        assertEquals(placeholders, activity.texts())
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    @Test
    fun stripsDrawFillOutlineAndTextOfTheirColour() {
        val strips = mapOf("Kick" to 2, "Vox" to 13)
        // Strip 1 gets Kick with colour 2, strip 2 gets Vox with 13, and the rest get "-" with 0.
        activity.updateData(Array(16) { UltranetChannelInfo(strips.keys.elementAtOrElse(it) { "-" }, strips.values.elementAtOrElse(it) { 0 }) })
        await { "Vox" in activity.texts() }
        val screen = activity.screenshot()
        val nodes = activity.textNodes().filter { it.text() in strips }
        assertEquals(2, nodes.size)
        for (node in nodes) {
            val colorInfo = colors[strips.getValue(node.text())]
            val box = node.boundsInWindow
            val y = box.center.y.toInt()
            // One pixel inside the left edge must be the outline colour and six pixels in the fill
            // colour, and the text colour must appear somewhere inside that margin.
            assertEquals(colorInfo.border.toArgb(), screen.getPixel(box.left.toInt() + 1, y))
            assertEquals(colorInfo.background.toArgb(), screen.getPixel(box.left.toInt() + 6, y))
            val textShown = (box.left.toInt() + 6 until box.right.toInt() - 6).any { x ->
                (box.top.toInt() until box.bottom.toInt()).any { screen.getPixel(x, it) == colorInfo.text.toArgb() }
            }
            assertTrue(node.text(), textShown)
        }
    }
}
