/*
 * Lays out a full-width row that places a two-tone label, made of a localized prefix followed by
 * the given title, between two dashed-line slots. The label's colors come from two character
 * ranges that are handed to StyledText together with the joined text.
 */
package app.ui.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiNeutralGrey100
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import text.render.StyledText
import app.ui.buttons.LabelSpan

@Composable
fun colorizedLabel(title: String?) {
    // The 12dp top padding spaces the row from what sits above it, and vertical centering lines
    // the side slots up with the middle of the label.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both side slots carry weight 1F, so they split evenly whatever width the label leaves,
        // which keeps the label horizontally centered.
        drawDashedLine(
            modifier = Modifier.weight(1F)
        )
        val fromLabel = stringResource(R.string.flt_ln_from)

        // A null title becomes empty here, leaving just the prefix and a trailing space, so the
        // second span then covers only that space.
        val colorizedText = "$fromLabel ${title.orEmpty()}"

        // The two ranges meet at the prefix length. For example, with a 4-character prefix and
        // title DEL, the text is 8 characters long, and it gets 0 to 4 in grey and 4 to 8 (the
        // space plus the title) in the heading color.
        StyledText(
            text = colorizedText,
            spans = listOf(
                LabelSpan(
                    colorStart = 0,
                    colorEnd = fromLabel.length,
                    textSize = 12.sp,
                    textColor = aiNeutralGrey100,
                    fontWeight = FontWeight.Normal,
                ),
                LabelSpan(
                    colorStart = fromLabel.length,
                    colorEnd = colorizedText.length,
                    textSize = 12.sp,
                    textColor = aiTextHeading,
                    fontWeight = FontWeight.Normal,
                )
            ),
            modifier = Modifier.wrapContentHeight(),
        )

        drawDashedLine(
            modifier = Modifier.weight(1F)
        )
    }
}
