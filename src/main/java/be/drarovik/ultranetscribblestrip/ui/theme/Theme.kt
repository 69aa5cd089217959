/*
 * Spacing constants: outerPadding sets the gaps around cells and boxes, and borderWidth sets each
 * name box's outline.
 */
package be.drarovik.ultranetscribblestrip.ui.theme

import androidx.compose.ui.unit.dp

val outerPadding = 10.dp
val borderWidth = 3.dp
