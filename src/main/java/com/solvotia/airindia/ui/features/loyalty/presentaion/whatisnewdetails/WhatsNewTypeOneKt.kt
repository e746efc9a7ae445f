/*
 * Draws a tier table for a What's New detail card, followed by a note panel. TierTableTitle draws
 * a cream panel with a header row and then one TierTableContent row for each tier in the response
 * data. After that panel it emits BottomView. Header and body rows each split their width into
 * three equally weighted cells, so the header's blank first cell sits above the tier names and its
 * two headings sit above the reward points and tier points. These composables hold no state; they
 * only read their arguments and string and drawable resources.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiCream
import com.solvotia.airindia.ui.ui.theme.AiGold25
import com.solvotia.airindia.ui.ui.theme.AiGold2E
import com.solvotia.airindia.ui.ui.theme.AiGreyG400
import com.solvotia.airindia.ui.ui.theme.AiPlatinum
import com.solvotia.airindia.ui.ui.theme.AiPlatinum89
import com.solvotia.airindia.ui.ui.theme.AiRed57
import com.solvotia.airindia.ui.ui.theme.AiRedDark
import com.solvotia.airindia.ui.ui.theme.AiRedR600
import com.solvotia.airindia.ui.ui.theme.AiSilverC0
import com.solvotia.airindia.ui.ui.theme.AiSilverLight
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiWhite
import components.FormattedText
import components.StyledText
import components.TextVariant

/**
 * Emits a two-colour caption and then a picture panel with a white note on it; there is no
 * wrapping container, so both land in the caller's layout as siblings.
 */
@Composable
fun BottomView() {
    // The caption is one Text built from two spans, so the grey lead-in and the red phrase wrap
    // together as a single run of text.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(color = AiGreyG400)
        ) {
            append(stringResource(R.string.common_placeholder_new))
        }

        withStyle(
            style = SpanStyle(color = AiRedR600)
        ) {
            append(stringResource(R.string.what_you_earn))
        }
    }
    Text(
        text = text,
        color = AiTextHeadingDark,
        style = AITypography.current.subTitleSN,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 5.dp)
    )

    // The image uses matchParentSize, so it plays no part in sizing the Box. The Column of notes
    // sets the size, and ContentScale.Crop makes the picture cover that area.
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.busniess_sewpform),
            contentDescription = null,
            modifier = Modifier.matchParentSize(), // It will fill the Box
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(8.dp))
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The note heading and its body share the width and the white colour and differ only
            // in type style and padding. The 10 dp above the first and below the second frame both
            // lines inside the picture.
            FormattedText(
                text = stringResource(R.string.note),
                textStyle = AITypography.current.bodySmall,
                textColor = AiWhite,
                isBold = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 0.dp)
            )

            FormattedText(
                text = stringResource(R.string.wn_airindia_sending_sms),
                textStyle = AITypography.current.bodySmall_400_w,
                textColor = AiWhite,
                isBold = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
            )
        }
    }
}

/**
 * Renders one table row: the tier name in upper case, then its reward points and its tier points.
 * When the item is null, both point cells are blank.
 */
@Composable
fun TierTableContent(item: WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers?) {
    // Unknown tier names get the plain style
    lateinit var textStyle: TextStyle
    // The match is on the resolved resource text, so only a tier whose string is exactly one of
    // these four words gets a gradient. For example, a tierName that resolves to "Gold" gets the
    // AiGold25-to-AiGold2E brush, while any other text gets plain subTitleSWide2. Running from
    // Offset.Zero to Offset.Infinite stretches each gradient from the top-left to the bottom-right
    // of the text's drawing area.
    when (stringResource(item?.tierName ?: 0)) {
        "Silver" -> textStyle = AITypography.current.subTitleSWide2.copy(
            brush = Brush.linearGradient(
                listOf(AiSilverLight, AiSilverC0),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
        "Platinum" -> textStyle = AITypography.current.subTitleSWide2.copy(
            brush = Brush.linearGradient(
                listOf(AiPlatinum, AiPlatinum89),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
        "Red" -> textStyle = AITypography.current.subTitleSWide2.copy(
            brush = Brush.linearGradient(
                listOf(AiRedDark, AiRed57),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
        "Gold" -> textStyle = AITypography.current.subTitleSWide2.copy(
            brush = Brush.linearGradient(
                listOf(AiGold25, AiGold2E),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
        else -> textStyle = AITypography.current.subTitleSWide2
    }


    // Each cell has weight 1f, so the three cells split the row evenly and line up under the three
    // header cells in TierTableTitle. The name cell passes Color.Unspecified, which leaves the
    // gradient brush, or the style's own colour, to draw the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This reads textStyle, which every branch above assigns.
        StyledText(
            text = stringResource(item?.tierName ?: 0).uppercase(),
            color = Color.Unspecified,
            textAlign = TextAlign.Start,
            style = textStyle,
            variant = TextVariant.Default,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // A missing value shows as an empty cell instead of dropping the cell, so the weighted
        // columns stay aligned.
        StyledText(
            text = item?.rewardPoints ?: "",
            color = AiTextBody,
            textAlign = TextAlign.Center,
            style = AITypography.current.bodySmallSemiBold,
            variant = TextVariant.Default,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        StyledText(
            text = item?.tierPoints ?: "",
            color = AiTextBody,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = AITypography.current.bodySmallSemiBold,
            variant = TextVariant.Default
        )
    }
}

/**
 * Takes a nullable tier list; the header row is drawn whatever the list holds.
 */
@Composable
fun TierTableTitle(tierList: List<WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers>?) {
    // Header and body rows both sit inside this 16 dp padding, so their weighted cells get the
    // same widths.
    Column(
        modifier = Modifier
            .background(color = AiCream, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This blank weighted Spacer takes the place of the tier-name column, which has no
            // heading of its own.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            StyledText(
                text = stringResource(R.string.reward_point_updated),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = AiTextHeadingDark,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSN,
                variant = TextVariant.Default
            )
            StyledText(
                text = stringResource(R.string.tier_tag),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = AiTextHeadingDark,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSN,
                variant = TextVariant.Default
            )
        }

        // Rows appear in list order; a null or empty list leaves only the header row in the panel.
        tierList?.forEach { tiers ->
            TierTableContent(tiers)
        }
    }

    // BottomView is called after the Column closes, so the caption and the note panel fall outside
    // the cream background and are placed by whatever layout calls TierTableTitle.
    BottomView()
}
