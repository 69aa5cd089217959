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
import be.drarovik.ultranetscribblestrip.ui.theme.borderWidth
import be.drarovik.ultranetscribblestrip.ui.theme.outerPadding
import be.drarovik.ultranetscribblestrip.ui.theme.scribbleBackground
import be.drarovik.ultranetscribblestrip.ui.theme.scribbleWhite
import be.drarovik.ultranetscribblestrip.xr18.UltranetChannelInfo
import be.drarovik.ultranetscribblestrip.xr18.getUltranetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sixteen placeholder channels (four rows of four) with color 0, so the grid has something
        // to draw before the first query returns.
        val default = Array<UltranetChannelInfo>(16) { return@Array UltranetChannelInfo("-", 0) }
        updateData(default)
    }

    override fun onResume() {
        super.onResume()
        triggerRefresh()
    }

    // Every touch on the screen triggers a new query of the mixer
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN, so one gesture triggers one query instead of one per move event; the
        // event is still passed on below.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            triggerRefresh()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun triggerRefresh() {
        lifecycleScope.launch {
            try {
                // The query runs off the main thread; a null result leaves the grid as it is.
                val data = withContext(Dispatchers.IO) { getUltranetInfo(this@MainActivity) }
                    ?: return@launch
                withContext(Dispatchers.Main) { updateData(data) }
            } catch (ex: Throwable) {
                Log.e("UltranetScribbleStrip", "Got error while querying XR18", ex)
            }
        }
    }

    fun updateData(data: Array<UltranetChannelInfo>) {
        // Each update replaces the whole content with a new grid.
        setContent {
            Scaffold(modifier = Modifier.fillMaxSize(), contentWindowInsets = WindowInsets.safeDrawing) { innerPadding ->
                ChannelGrid(this, data, innerPadding)
            }
        }
    }

    @Composable
    fun RowScope.RenderCell(rowIndex: Int, cellIndex: Int, data: Array<UltranetChannelInfo>) {
        // Four cells per row
        val channelIndex = rowIndex * 4 + cellIndex
        // Row 2, cell 3 gives index 11 and the label 12; data must hold at least channelIndex + 1
        // entries or this throws.
        val channel = data[channelIndex]
        // channel.color is used directly as an index, so it must be within getColors().
        val colors = getColors()[channel.color]

        // Only the first cell gets start padding, so neighbouring cells are separated by a single
        // outerPadding rather than two.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = if(cellIndex==0) outerPadding else 0.dp, top = outerPadding, end = outerPadding, bottom = outerPadding)
                .background(scribbleBackground)
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = outerPadding)
                    .background(colors.background)
                    .border(borderWidth, colors.border)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = channel.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colors.text,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                    )
            }


            Text(text = (channelIndex+1).toString(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = scribbleWhite,
                fontSize = 26.sp
            )
        }
    }
}
