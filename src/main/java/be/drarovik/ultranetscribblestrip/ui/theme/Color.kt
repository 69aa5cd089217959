/*
 * Named colours for the strip. ScribbleBackground fills the grid and the gaps around cells, and
 * the rest feed MainActivity's colors table.
 */
package be.drarovik.ultranetscribblestrip.ui.theme

import androidx.compose.ui.graphics.Color

val ScribbleBackground = Color(0xff222222)
val ScribbleBlack = Color(0xff000000)
val ScribbleWhite = Color(0xffffffff)
val ScribbleRed = Color(0xffff0000)
val ScribbleGreen = Color(0xff00ff00)
val ScribbleYellow = Color(0xffffdd00)
val ScribbleBlue = Color(0xff0000ff)
val ScribbleMagenta = Color(0xffff00ff)
val ScribbleCyan = Color(0xff00ffff)
