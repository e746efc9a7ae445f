/*
 * Holds one composable lambda that draws a fixed "Other Information" section: an uppercase
 * heading, then a gray card listing six hard-coded entries, each an icon beside a line of text.
 * The entries are built inside the lambda and walked with their index, so a divider appears only
 * between rows. Nothing is passed in or shared; the output depends only on string literals,
 * drawable resources and the theme colors and text styles read while composing.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import java.util.Locale

@Suppress("ktlint:standard:function-naming", "unused", "UNUSED_PARAMETER", "unused")
internal object ComposableSingletonsDestinationDetailScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Locale.ROOT keeps the uppercasing independent of the device language, so for example
            // a Turkish locale cannot turn the "i" in "Information" into a dotted capital.
            Text(
                text = "Other Information".uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                color = aiBlackSubTitle,
                style = aITypography.current.subTitleO,
            )

            Column {
                // The list is not remembered, so it is rebuilt on every recomposition; its order
                // is the display order, and its size decides which row gets no divider.
                var items =
                    listOf(
                        OtherInformation("Visa On Arrival", R.drawable.a_visa),
                        OtherInformation("Arabic, English", R.drawable.a_language),
                        OtherInformation("United Arab Emirates Dirham (~22.7 INR)", R.drawable.a_dollar),
                        OtherInformation("Transport Card Availible", R.drawable.a_metro_card),
                        OtherInformation("UK Type, 230v", R.drawable.a_power_socket),
                        OtherInformation("Police: 999, Ambulance: 998", R.drawable.a_phone),
                    )
                // Modifier order matters here: padding comes before clip, so the 16 dp rounded
                // bottom corners sit inside the 2/12/2/2 dp inset, and clip comes before
                // background, so the gray fill is cut to the rounded shape even though background
                // itself uses RectangleShape.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(2.dp, 12.dp, 2.dp, 2.dp)
                            .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                            .wrapContentHeight()
                            .background(aiGray100, RectangleShape),
                ) {
                    // The index is used only for the divider check: with six items, indices 0 to 4
                    // each get a divider and index 5 does not, giving five dividers.
                    items.forEachIndexed { index, item ->
                        Column {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The model is a drawable resource id, not a URL; a null
                                // contentDescription makes accessibility services skip the icon,
                                // leaving the text beside it to carry the meaning.
                                AsyncImage(
                                    model = item.icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    contentScale = ContentScale.Crop,
                                )

                                Text(
                                    text = item.title,
                                    color = aiBlackSubTitle,
                                    style = aITypography.current.notificationDescription,
                                )
                            }

                            // Separator between entries, left out after the last one
                            if (index != items.size - 1) {
                                DottedLineDivider(
                                    Modifier.fillMaxWidth().padding(horizontal = 14.dp).height(1.dp),
                                    aiGreyG20,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
