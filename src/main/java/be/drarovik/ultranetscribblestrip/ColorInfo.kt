/*
 * Style of one channel box: its fill, outline and name text colours.
 */
package be.drarovik.ultranetscribblestrip

import androidx.compose.ui.graphics.Color

data class ColorInfo(
    val background: Color,
    val border: Color,
    val text: Color,
)
