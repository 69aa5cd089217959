/*
 * Test helpers that start MainActivity against the local machine, pump the main looper while
 * polling, and read the Compose semantics tree and the drawn pixels, so tests can check texts and
 * colours.
 */
package be.drarovik.ultranetscribblestrip

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import be.drarovik.ultranetscribblestrip.xr18.MIXER_ADDRESS
import be.drarovik.ultranetscribblestrip.xr18.SETTINGS
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sets the mixer address to this machine, then starts MainActivity. */
fun startMainActivity(): MainActivity {
    // commit writes the address before the activity is built, so any load the activity starts
    // already reads 127.0.0.1.
    RuntimeEnvironment.getApplication().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        .edit().putString(MIXER_ADDRESS, "127.0.0.1").commit()
    // setup drives the activity through create, start and resume.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper until the condition holds or the time is up. */
fun await(millis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    do {
        // Idling runs the UI work posted by background loads; on timeout the loop just ends
        // without failing, so callers assert afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    } while (System.currentTimeMillis() < end)
}

/** The nodes that show a text, in screen order. */
fun Activity.textNodes(): List<SemanticsNode> {
    // Each parent comes before its children, so the texts follow tree order, nested ones included.
    fun SemanticsNode.withText(): List<SemanticsNode> =
        (if (SemanticsProperties.Text in config) listOf(this) else listOf()) + children.flatMap { it.withText() }
    // The content view's first child is taken as the Compose view, and that view's first child as
    // the root owning the semantics.
    val composeView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.withText()
}

fun SemanticsNode.text() = config[SemanticsProperties.Text].joinToString("") { it.text }

fun Activity.texts() = textNodes().map { it.text() }

/** Draws the screen; needs @GraphicsMode(NATIVE). */
fun Activity.screenshot(): Bitmap {
    val view = window.decorView
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
