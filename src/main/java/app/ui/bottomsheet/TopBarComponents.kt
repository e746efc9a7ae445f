/*
 * Draws a flat top app bar with a back arrow and an optional animated title, and calls onIconClick
 * when the arrow is clicked. The solidBackground flag drives most of the look. When it is true,
 * the bar is white with no top padding, the arrow is black, and the title is always shown
 * highlighted. When it is false, the bar is transparent and pushed down 40dp, the arrow is white,
 * and the title appears only if showTitle is set.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.TopAppBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.ColorFilter
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun TopBar(
    showTitle: Boolean = false,
    solidBackground: Boolean,
    title: String? = null,
    onIconClick: () -> Unit,
) {
    val backgroundColor = if (solidBackground) aiWhite else aiTransparent
    // The 40dp top inset applies only in the transparent state; the solid bar sits flush at the
    // top.
    Box(
        modifier = Modifier.padding(top = if (solidBackground) 0.dp else 40.dp)
    ) {
        TopAppBar(
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remember keyed on onIconClick keeps one CallbackAction for each callback, so
                    // clickable gets the same object across recompositions until the callback
                    // changes.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(48.dp)   // Controls the width and height simultaneously.
                            .clickable(onClick = remember(onIconClick) { CallbackAction(onIconClick) }),
                        colorFilter = ColorFilter.tint(if (solidBackground) aiBlack else aiWhite)
                    )
                    // A null title leaves out the text entirely. A non-null title still has to
                    // pass the visibility rule below.
                    if (title != null) {
                        AnimatedVisibility(
                            visible = solidBackground || showTitle,
                        ) {
                            AnimatedTextContent(solidBackground, title)
                        }
                    }
                }
            })
    }
}
