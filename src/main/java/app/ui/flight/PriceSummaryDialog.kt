/*
 * Builds a price summary popup: a bordered column hosts an AlertDialog whose header shows the
 * currency and total, and whose body lists the labelled fare items followed by a total row. The
 * caller supplies every value as display-ready text, and only the item labels are string resource
 * ids. The item labels and the fixed texts come from string resources. The total shown is the
 * totalPrice passed in, both in the header and in the final row; it is never summed from the
 * items.
 */
package app.ui.flight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.PriceItemBackground
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiTextSecondaryBody
import com.solvotia.airindia.ui.ui.theme.AiWhite

/* 
* Composable to show Popup with Price Summary
*/
@Composable
fun showPriceSummary(
    modifier: Modifier = Modifier.background(
        AiWhite,
        RectangleShape
    ),
    currency: String,
    totalPrice: String,
    tripType: String,
    items: List<Pair<Int, String>>?
) {
    // The context is taken here so the body can call getString with a format argument. The other
    // texts use stringResource.
    val context = LocalContext.current
    // The default modifier carries the white background. A caller-supplied modifier replaces it,
    // but this 1dp grey border with 4dp corners is still added on top.
    val border = BorderStroke(1.dp, AiGreyG100)
    Column(
        modifier.border(border, RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title slot gets a resolved string, the text slot gets the currency and total, and
        // the content slot gets the fare breakdown.
        AlertDialog(
            title = stringResource(R.string.price_summary),
            text = {
                Row(modifier = Modifier.padding(bottom =  8.dp)) {
                    // The currency is padded 4dp on its end so it sits just before the amount, as
                    // in "INR 12,500".
                    Text(
                        text = currency,
                        modifier = Modifier.padding(end = 4.dp),
                        color = AiTextSecondaryBody,
                        style = AITypography.current.subTitleSN
                    )
                    Text(
                        text = totalPrice,
                        color = AiTextPrimaryRed,
                        style = AITypography.current.subTitleSN
                    )
                }
            },
            content = {
                Column(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = 20.dp
                    ),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The fare heading fills the resource's format placeholder with tripType. For
                    // example, tripType "Round trip" is substituted wherever the string expects
                    // its argument.
                    Text(
                        text = context.getString(R.string.trip_fare_sic,tripType),
                        color = AiTextSecondaryBody,
                        style = AITypography.current.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // A single 8dp rounded border wraps both the item rows and the total row, so
                    // they read as one table.
                    Column(modifier = Modifier
                        .border(
                            1.dp,
                            AiGreyG50,
                            RoundedCornerShape(size = 8.dp)
                        ))
                    {
                        // Each pair is (label resource id, amount text). A null or empty list
                        // draws no item rows, but the total row below still appears. For example,
                        // (R.string.x, "1,200") resolves the id for the left text and shows
                        // "1,200" on the right.
                        items?.forEachIndexed { index, item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(PriceItemBackground, RectangleShape)
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = item.first),
                                    color = AiTextSecondaryBody,
                                    style = AITypography.current.bodyS
                                )
                                Text(
                                    text = item.second,
                                    color = AiTextHeading,
                                    style = AITypography.current.subTitleSN
                                )
                            }
                            // Dividers go only between item rows. With three items, indices 0 and
                            // 1 get one each, giving two dividers, and none follows the last item.
                            if (index < items.size - 1)
                                Divider()
                        }
                        // The total row has a darker grey background, which sets it apart from the
                        // item rows.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AiGreyG50, RectangleShape)
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.total_sic),
                                color = AiTextHeadingDark,
                                style = AITypography.current.bodyS
                            )
                            // Currency and amount are grouped in an inner Row. This keeps them
                            // together at the right edge instead of being spread apart by
                            // SpaceBetween.
                            Row {
                                Text(
                                    text = currency,
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = AiTextHeadingDark,
                                    style = AITypography.current.subTitleSN
                                )
                                // The amount repeats the header's totalPrice in the same red
                                // style, so the two values always match.
                                Text(
                                    text = totalPrice,
                                    color = AiTextPrimaryRed,
                                    style = AITypography.current.subTitleSN
                                )
                            }
                        }
                    }
                }
            },
            onDismissListener = {}
        )
    }
}
