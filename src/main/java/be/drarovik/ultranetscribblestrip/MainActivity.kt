/*
 * Shows a 4x4 grid of sixteen channel boxes, each with a name and a style taken from a query of
 * the mixer. onCreate first draws placeholder channels. triggerRefresh then runs getUltranetInfo
 * off the main thread and hands the result to updateData, which rebuilds the whole Compose
 * content. ChannelGrid lays out the rows and calls RenderCell for each cell. RenderCell picks a
 * ColorInfo from the colors table by the channel's color value. The composed content is the only
 * state, and each update replaces it.
 */
package be.drarovik.ultranetscribblestrip

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleBackground
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleBlack
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleBlue
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleCyan
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleGreen
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleMagenta
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleRed
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleWhite
import be.drarovik.ultranetscribblestrip.ui.theme.ScribbleYellow
import be.drarovik.ultranetscribblestrip.ui.theme.borderWidth
import be.drarovik.ultranetscribblestrip.ui.theme.outerPadding
import be.drarovik.ultranetscribblestrip.xr18.UltranetChannelInfo
import be.drarovik.ultranetscribblestrip.xr18.getUltranetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sixteen styles indexed by a channel's color value. Entries 1 to 7 fill the box with a colour and
 * use black text. Entries 9 to 14 keep a black box with a coloured border and matching text.
 * Entries 0, 8 and 15 are all the same black box with white border and text.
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

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sixteen placeholder channels named "-" with color 0 give the grid something to draw
        // before the first query returns, since RenderCell reads all sixteen indices.
        updateData(Array(16) { UltranetChannelInfo("-", 0) })
    }

    override fun onResume() {
        super.onResume()
        // Querying on every resume refreshes the names each time the activity comes back to the
        // foreground, not only on first launch.
        triggerRefresh()
    }

    // Every touch on the screen triggers a new query of the mixer
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN counts, so one tap or drag starts one query rather than one per move or
        // up event. The event still goes to super, so normal touch handling is unchanged.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            triggerRefresh()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun triggerRefresh() {
        // Runs in lifecycleScope, so a pending query is cancelled along with the activity. The
        // grid is only rebuilt on the main thread.
        lifecycleScope.launch {
            try {
                // A null result returns early and leaves the current grid as it is.
                val data = withContext(Dispatchers.IO) { getUltranetInfo(this@MainActivity) }
                    ?: return@launch
                withContext(Dispatchers.Main) { updateData(data) }
            } catch (ex: Throwable) {
                // Errors are only logged, and the grid keeps showing its previous data.
                Log.e("UltranetScribbleStrip", "Got error while querying XR18", ex)
            }
        }
    }

    fun updateData(data: Array<UltranetChannelInfo>) {
        // Each update calls setContent again, replacing the whole composition with one built from
        // the new array. The array must hold at least sixteen channels.
        setContent {
            // The safeDrawing insets keep the grid clear of system bars and cutouts. ChannelGrid
            // applies the resulting innerPadding.
            Scaffold(modifier = Modifier.fillMaxSize(), contentWindowInsets = WindowInsets.safeDrawing) { innerPadding ->
                ChannelGrid(this, data, innerPadding)
            }
        }
    }

    // Declared on RowScope so that weight(1f) is available, which gives the four cells in a row
    // equal width.
    @Composable
    fun RowScope.RenderCell(rowIndex: Int, cellIndex: Int, data: Array<UltranetChannelInfo>) {
        // Four cells per row
        val channelIndex = rowIndex * 4 + cellIndex
        // For example, row 2, cell 3 gives channelIndex 2*4+3 = 11, which the number label below
        // shows as 12.
        val channel = data[channelIndex]
        // channel.color is used directly as an index, so it must be within colors.
        val colorInfo = colors[channel.color]

        // Only the first cell pads its start, while every cell pads its end, so neighbouring cells
        // are separated by one outerPadding instead of two.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = if(cellIndex==0) outerPadding else 0.dp, top = outerPadding, end = outerPadding, bottom = outerPadding)
                .background(ScribbleBackground)
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the coloured name box take all the height left over after the number
            // label below it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = outerPadding)
                    .background(colorInfo.background)
                    .border(borderWidth, colorInfo.border)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = channel.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colorInfo.text,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                    )
            }


            // The channel number is shown 1-based, always in white on the dark background whatever
            // the channel's style.
            Text(text = (channelIndex+1).toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = ScribbleWhite,
                fontSize = 26.sp
            )
        }
    }
}

/**
 * Four rows of equal height, each holding cells 0 to 3 drawn by the activity's RenderCell.
 */
@Composable
fun ChannelGrid(activity: MainActivity, data: Array<UltranetChannelInfo>, innerPadding: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(ScribbleBackground)
    ) {
        for (rowIndex in 0..3) {
            Row(modifier = Modifier.weight(1f)) {
                for (cellIndex in 0..3) {
                    // RenderCell is a member extension of MainActivity on RowScope, so
                    // with(activity) supplies the activity receiver while Row supplies the
                    // RowScope.
                    with(activity) { RenderCell(rowIndex, cellIndex, data) }
                }
            }
        }
    }
}
