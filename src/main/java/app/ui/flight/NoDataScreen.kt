/*
 * Shows an empty-state column: a full-width illustration at the top, then an optional centred
 * title and an always-present centred message. The column fills the space left by the caller's
 * modifier.
 */
package app.ui.flight

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun NoDataView(
    title: String? = null,
    noDataMessage: String,
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier
) {
    val typography = AITypography.current
    // The caller's modifier is extended rather than replaced, so its sizing and padding apply
    // before the fill and the transparent background.
    Column(
            modifier =
                    modifier.fillMaxHeight().fillMaxWidth().background(color = aiTransparent, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp),
                contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the image as decorative for accessibility. Fit
            // scales it to full width without cropping, and the box's 40dp bottom padding
            // separates it from the text.
            Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
            )
        }

        // A null or empty title is skipped, so passing "" behaves like omitting it. When present,
        // the title sits 10dp above the message.
        if (!title.isNullOrEmpty()) {
            Text(
                    text = title,
                    modifier =
                            Modifier.padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 10.dp),
                    color = aiDark,
                    textAlign = TextAlign.Center,
                    style = typography.subtitle1_n_regular,
            )
        }

        // The message always renders, with the same 28dp side insets as the title, so both wrap to
        // the same width.
        Text(
                text = noDataMessage,
                modifier = Modifier.padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 0.dp),
                color = aiGrey49,
                textAlign = TextAlign.Center,
                style = typography.buttonMediumM,
        )
    }
}
