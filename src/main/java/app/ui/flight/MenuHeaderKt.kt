/*
 * Shows a header row with a fixed flight icon, a 4dp gap, and one styled text line that joins a
 * label string resource and the given text with a space. The label is coloured with the subtitle
 * colour and the rest with the heading colour. Both parts are 12sp and normal weight.
 */
package app.ui.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiSubTitleText
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import text.render.StyledText
import app.ui.buttons.LabelSpan as StyledTextSpan

@Composable
fun MenuHeader(text: String?) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(aiTransparent)
            .padding(vertical = 12.dp, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description is given, so accessibility services skip the icon.
        Image(
            painterResource(R.drawable.icon_flight_selected),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(4.dp))
        val textStyle1 = stringResource(R.string.next_state_label)
        // When text is null, fullText is just the label followed by a trailing space.
        val fullText = "$textStyle1 ${text.orEmpty()}"
        // Offsets are counted on fullText. For a 10-character label and text "AI101", fullText has
        // 16 characters, and the spans run 0–10 and 10–16, so the separating space takes the
        // heading colour. When text is null, the second span starts and ends at the label's length
        // and covers nothing.
        val spans = listOf(
            StyledTextSpan(
                0,
                textStyle1.length,
                12.sp,
                aiSubTitleText,
                FontWeight.Normal
            ),
            StyledTextSpan(
                textStyle1.length,
                if (text != null) fullText.length else textStyle1.length,
                12.sp,
                aiTextHeading,
                FontWeight.Normal
            )
        )
        StyledText(
            Modifier.wrapContentSize(), fullText, spans
        )
    }
}
