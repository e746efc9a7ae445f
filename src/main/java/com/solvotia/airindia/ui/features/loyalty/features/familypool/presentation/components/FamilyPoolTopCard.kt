/*
 * Builds the family pool summary card, a padded, rounded dark panel with an image painted over it.
 * It lists the head, the creation date, an optional joined date and the pool size through
 * FamilyPoolInfoRow. The member status decides which extras appear: a contributor also gets the
 * joined-date row, and a beneficiary gets the rewards figure on the right of the size row. Any
 * other status gets neither extra. All info rows share the same default text colour and semibold
 * value weight.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack74
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale
import scaledtext.ScaledText
import scaledtext.TextScale
import spacer.HorizontalSpacer

@Composable
fun FamilyPoolTopCard(
    familyPoolSize: String, name: String, headName: String, created: String,
    splitRatio: String, memberStatus: String, rewards: String, joinedDate: String
    ) {

    // Every info row uses this colour so labels and values look the same, while the rewards block
    // uses white instead.
    val cardTextColor = aiTextDefault
    val fontWeight = FontWeight.SemiBold

    // Modifier order matters here. The first padding sits outside the background as a margin, the
    // background and the painted image fill the card, and the final 16dp padding insets the
    // content.
    Column(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 18.dp
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .background(aiBlack74, RoundedCornerShape(15))
            .paint(painterResource(2131231469), contentScale = ContentScale.FillBounds)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        FamilyPoolInfoRow(stringResource(2131887104), headName, cardTextColor, fontWeight)
        FamilyPoolInfoRow(stringResource(2131886600), created, cardTextColor, fontWeight)
        // The status is upper-cased with Locale.ROOT so the match ignores case without
        // locale-specific mappings. For example, "contributor" and "Contributor" both show the
        // joined date.
        if (memberStatus.uppercase(Locale.ROOT) == "CONTRIBUTOR")
            FamilyPoolInfoRow(stringResource(2131887181), joinedDate, cardTextColor, fontWeight)
        Row {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                FamilyPoolInfoRow(stringResource(2131887372), familyPoolSize, cardTextColor, fontWeight)
            }
            HorizontalSpacer(5)
            // Only beneficiaries see rewards; for a contributor, the size row stands alone.
            if (memberStatus.uppercase(Locale.ROOT) == "BENEFICIARY") {

                // Long reward values get a smaller text scale so they fit
                val textScale = if (rewards.isNotEmpty() && rewards.length > 7) {
                    0.9f
                } else {
                    1.1f
                }
                // The weighted spacer takes the row's leftover width and pushes the rewards column
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.End
                ) {
                    ScaledText(
                        text = rewards,
                        color = aiWhite,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = if (rewards.isNotEmpty() && rewards.length > 7) {
                            AITypography.current.h5
                        } else {
                            AITypography.current.h4
                        },
                        textScale = TextScale.Max(textScale)
                    )
                    ScaledText(
                        text = stringResource(2131887916),
                        color = aiWhite,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.subTitleSN,
                        textScale = TextScale.Max(textScale)
                    )

                }
            }
        }
    }
}
