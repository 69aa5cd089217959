package be.drarovik.ultranetscribblestrip

import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleBlack
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleBlue
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleCyan
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleGreen
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleMagenta
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleRed
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleWhite
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleYellow

/**
 * Sixteen entries. Indices 0 to 7 are solid fills with black text, except index 0, which is black
 * with a white outline. Indices 8 to 15 show the same hues as outline and text on black. Entries
 * 0, 8 and 15 are identical. Indexing outside 0..15 throws ArrayIndexOutOfBoundsException.
 */
val colors = arrayOf(
    ColorInfo(background = ScribbleBlack, border = ScribbleWhite, text = ScribbleWhite),
    ColorInfo(background = ScribbleRed, border = ScribbleRed, text = ScribbleBlack),
    ColorInfo(background = ScribbleGreen, border = ScribbleGreen, text = ScribbleBlack),
    ColorInfo(background = ScribbleYellow, border = ScribbleYellow, text = ScribbleBlack),
    ColorInfo(background = ScribbleBlue, border = ScribbleBlue, text = ScribbleBlack),
    ColorInfo(background = ScribbleMagenta, border = ScribbleMagenta, text = ScribbleBlack),
    ColorInfo(background = ScribbleCyan, border = ScribbleCyan, text = ScribbleBlack),
    ColorInfo(background = ScribbleWhite, border = ScribbleWhite, text = ScribbleBlack),
    ColorInfo(background = ScribbleBlack, border = ScribbleWhite, text = ScribbleWhite),
    ColorInfo(background = ScribbleBlack, border = ScribbleRed, text = ScribbleRed),
    ColorInfo(background = ScribbleBlack, border = ScribbleGreen, text = ScribbleGreen),
    ColorInfo(background = ScribbleBlack, border = ScribbleYellow, text = ScribbleYellow),
    ColorInfo(background = ScribbleBlack, border = ScribbleBlue, text = ScribbleBlue),
    ColorInfo(background = ScribbleBlack, border = ScribbleMagenta, text = ScribbleMagenta),
    ColorInfo(background = ScribbleBlack, border = ScribbleCyan, text = ScribbleCyan),
    ColorInfo(background = ScribbleBlack, border = ScribbleWhite, text = ScribbleWhite),
)
