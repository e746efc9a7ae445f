/*
 * Renders a loyalty tier carousel from only the first entry of items, and draws nothing when the
 * list is empty, that entry is null, or its tiers list is null or empty. A title sits above a
 * horizontal pager, and each page maps its index to a tier with a modulo over the tier count. Each
 * page picks its label, card art, text colour and icons by matching the reformatted tier title
 * against fixed strings, then layers text over the card image. Card height is 39% of the screen
 * height, and a description paragraph from the first entry follows the pager.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.AiWhite
import text.render.renderStyledText
import text.render.TextDecorationHelper

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TiersSlider(
    modifier: Modifier = Modifier,
    pagerPaddingValues: PaddingValues = PaddingValues(horizontal = 32.dp),
    items: List<PremiumTiersData.Data.PremiumtiersList.Items?>
) {
    // Only the first element is ever read and any later entries are ignored; this is null for an
    // empty list.
    val item = items.firstOrNull()
    // The safe-call chain skips everything when the item or its tiers are null, and the size check
    // keeps the page count above zero and the later modulo from dividing by zero.
    item?.tiers?.size?.let { size ->
        if (size > 0) {
            // A large page count with a start page in the middle lets the pager scroll seemingly endlessly
            val pagerState = rememberPagerState(
                initialPage = size * 2000 / 2 + 1,
                pageCount = { size * 2000 }
            )

            val height = LocalConfiguration.current
            val screenHeightDp = height.screenHeightDp.dp
            // For example, an 800 dp tall screen gives 312 dp per card.
            val desiredHeight = screenHeightDp * 0.39f

            val description =
                stringResource(id = R.string.loyalty_description_ribbon_header_star_tiers)

            // This is set from the first item's description before the pager composes. It is a plain local rather than Compose
            // state, so a write from inside the pager does not by itself recompose the text below.
            var tierDetailDescription = items.firstOrNull()?.description?.plaintext.orEmpty()

            // The caller's modifier applies to this column only, which holds the title and the
            // pager.
            Column(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A missing title shows as an empty Text rather than removing the row.
                val title = items.firstOrNull()?.title ?: ""
                Text(
                    modifier = Modifier.padding(vertical = 32.dp),
                    text = title,
                    color = AiRedR500,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleSWide
                )

                // With the default 32 dp content padding on each side, the current page is inset
                // and neighbouring cards can show in the margins.
                HorizontalPager(
                    pagerState,
                    contentPadding = pagerPaddingValues,
                ) { page ->
                    val tiers = items.firstOrNull()?.tiers
                    // Maps the virtual page back to a real tier; with 3 tiers the start page is 3
                    // * 2000 / 2 + 1 = 3001, and 3001 % 3 = 1, so the second tier shows first.
                    val tier = tiers?.getOrNull(page % tiers.size)

                    // A missing tier title becomes empty, which falls through to the default
                    // branch below.
                    val tierName = tier?.title ?: ""
                    // Only the first whitespace run becomes a line break
                    val title = tierName.replaceFirst("\\s+".toRegex(), "\n")

                    val description = tier?.description?.plaintext ?: ""
                    // First turns a literal backslash-n followed by a real newline into one
                    // newline, then drops any remaining literal backslash-n; "A\\n\nB" becomes
                    // "A\nB" and "A\\nB" becomes "AB".
                    val updatedText = description.replace("\\n\n", "\n")
                        .replace("\\n", "")

                    // Writes the same first-item value set before the pager, so it does not depend
                    // on which page is composed.
                    tierDetailDescription =
                        items.firstOrNull()?.description?.plaintext.orEmpty()

                    // These are declared without values and assigned exactly once in each branch,
                    // so every branch must set all five.
                    val tierLabel: String
                    val tierImage: Painter
                    val textColor: Color
                    val tierDetailImage: Painter
                    val tierInfoImage: Painter
                    // The match is exact and case-sensitive on the reformatted title, so "SILVER"
                    // matches while "Silver" or "SILVER TIER" (now "SILVER\nTIER") fall to the
                    // default.
                    if (title == "SILVER") {
                        tierLabel = stringResource(id = R.string.tier_silver_title)
                        tierImage = painterResource(id = R.drawable.silver_card)
                        textColor = AiBlack
                        tierDetailImage = painterResource(id = R.drawable.silver_bg)
                        tierInfoImage = painterResource(id = R.drawable.ic_info_icon_white_tier)
                    } else if (title == "GOLD") {
                        tierLabel = stringResource(id = R.string.tier_gold_title)
                        tierImage = painterResource(id = R.drawable.gold_card)
                        textColor = AiWhite
                        tierDetailImage = painterResource(id = R.drawable.gold_bg)
                        tierInfoImage = painterResource(id = R.drawable.ic_info_icon)
                    } else {
                        tierLabel = stringResource(id = R.string.tier_default_title)
                        tierImage = painterResource(id = R.drawable.white_card)
                        textColor = AiWhite
                        tierDetailImage = painterResource(id = R.drawable.gold_bg)
                        tierInfoImage = painterResource(id = R.drawable.ic_info_icon)
                    }
                    // Every page shares the same screen-derived height, so cards stay the same
                    // size across the pager.
                    Column(
                        modifier = Modifier
                            .height(desiredHeight)
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The card image is drawn first so the column after it sits on top, and
                        // FillBounds stretches the art to the box without keeping its aspect
                        // ratio.
                        Box(modifier = Modifier.fillMaxSize(1f)) {
                            Image(
                                painter = tierImage,
                                contentDescription = stringResource(id = R.string.homepage_title),
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.FillBounds
                            )

                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 24.dp)
                                    .fillMaxSize(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // SpaceBetween pushes the tier background image to the left edge
                                // and the info icon to the right.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(vertical = 5.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // An empty Modifier leaves this image at the painter's
                                    // intrinsic size.
                                    Image(
                                        painter = tierDetailImage,
                                        contentDescription = stringResource(id = R.string.homepage_title),
                                        modifier = Modifier
                                    )

                                    Image(
                                        painter = tierInfoImage,
                                        contentDescription = stringResource(id = R.string.app_name_aria),
                                        contentScale = ContentScale.Fit
                                    )
                                }

                                // Bottom arrangement keeps the label and description against the
                                // lower edge of the card, below the icon row.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize(1f)
                                        .padding(horizontal = 16.dp)
                                        .padding(bottom = 8.dp),
                                    verticalArrangement = Arrangement.Bottom,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The tier label is capped at two lines with an ellipsis, in
                                    // black on silver cards and white on all others.
                                    renderStyledText(
                                        text = tierLabel,
                                        color = textColor,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = AITypography.current.h4,
                                        autoSize = TextDecorationHelper.Scale(1.4f)
                                    )

                                    // Shows the cleaned per-tier description, capped at four
                                    // lines.
                                    renderStyledText(
                                        text = updatedText,
                                        modifier = Modifier.padding(top = 10.dp, bottom = 16.dp),
                                        color = textColor,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 4,
                                        style = AITypography.current.bodyMedium,
                                        autoSize = TextDecorationHelper.Scale(1.4f)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This spacer and the column after it are outside the top column, so they are emitted
            // into the caller's layout and the caller's modifier does not affect them.
            Spacer(modifier = Modifier.height(32.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 26.dp)
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shows the first item's description, not the current tier's, so this text stays
                // the same while paging; it is capped at five lines.
                Text(
                    text = tierDetailDescription,
                    color = AiTextSecondaryBody,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = AITypography.current.bodyMedium
                )
            }
        }
    }
}
