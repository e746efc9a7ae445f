/*
 * Draws a gold membership badge: a row on a rounded gold gradient holding a white icon and a
 * two-part label. The label is first built as an annotated string, with a bold span and a regular
 * span and a separator between them. It is then handed to AnnotatedText with a white colour and a
 * base style. The caller's modifier is applied ahead of the badge's own padding and background.
 */
package app.flightstatus.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGoldBorder
import com.solvotia.airindia.ui.ui.theme.aiGoldBorderDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import icons.SizedIcon
import texts.AnnotatedText

object GoldBadge {

    @Composable
    fun GoldBadgeContent(modifier: Modifier = Modifier) {
        // stringResource is composable, so the label must be built during composition; it is
        // rebuilt on each recomposition.
        val styledText = buildAnnotatedString {

            // toSpanStyle keeps only the character-level attributes of the typography style;
            // paragraph settings such as line height are dropped here.
            withStyle(AITypography.current.bodySmallBoldAI.toSpanStyle()) {
                append(stringResource(R.string.skymiles_gold_member_group_skymiles_gold))
            }

            // Called outside both withStyle blocks, so whatever it appends between the two phrases
            // takes neither span style.
            ExtensionFunctions.appendSpace(this)

            withStyle(AITypography.current.bodySmallAI.toSpanStyle()) {
                append(stringResource(R.string.skymiles_gold_member_group_gold_member))
            }
        }

        // Order matters: the top 4dp padding sits outside the gradient as spacing, the gradient is
        // clipped to a 4dp rounded shape, and the vertical 4dp padding sits inside it; no
        // horizontal inner padding is added.
        Row(
            modifier = modifier
                .padding(top = 4.dp).background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            aiGoldBorder,
                            aiGoldBorderDark,
                        ),
                    ),
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SizedIcon(
                painter = painterResource(R.drawable.goldlogo),
                contentDescription = null,
                tint = aiWhite,
                size = 16.dp,
            )

            AnnotatedText(
                text = styledText,
                color = aiWhite,
                style = AITypography.current.bodySmallBoldAI,
            )
        }
    }
}
