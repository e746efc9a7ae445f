/*
 * Renders one loyalty voucher as a tiered membership card, and supplies two helpers for it.
 * VoucherItem reads the first membership record from the landing UI state. It picks the header
 * label, date and badge text from the voucher status, then swaps the card art and colours by the
 * member's tier before building the layout. Tapping the card, when allowed and the voucher is
 * active, logs an analytics event, stores the voucher through saveSelectedVoucher and then asks
 * for the voucher details route. formatVoucherNumber groups digits for display, and
 * voucherExpiryTimeline decides whether the expires-soon badge appears.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse.ResponsePayload.VouchersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.AiGreyDivider
import com.solvotia.airindia.ui.ui.theme.AiGreyDividerLight
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTransparentBlackColor
import com.solvotia.airindia.ui.ui.theme.AiTransparentGrayColor
import com.solvotia.airindia.ui.ui.theme.AiWhite

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * Status and tier are matched against string resources, so each takes a branch only when it equals
 * the resource text exactly; otherwise the defaults set below stay. clickEnabled lets the caller
 * turn off navigation while the card still renders.
 */
@Composable
fun VoucherItem(
    item: VouchersData, uiState: LoyaltyLandingUiState,
    onVoucherClicked: (routPath: LoyaltyRoute) -> Unit,
    saveSelectedVoucher: (data: VouchersData) -> Unit,
    clickEnabled: Boolean,
) {
    // An empty membership list gives null here, which leaves the name blank, the tier unmatched
    // and the default card art in place.
    val membershipDetails = uiState.membershipDetails.firstOrNull()
    val lastName = membershipDetails?.individual?.identity?.name?.romanized?.lastName
    val memberShipTier = membershipDetails?.mainTier?.level
    // These vars hold the default look; the tier block below overwrites the images and colours,
    // and the status block overwrites the text fields.
    var background = painterResource(id = R.drawable.mv_card_default)
    var jetAirways = painterResource(id = R.drawable.aiya_upgrade_white)
    var flyingReturn = painterResource(id = R.drawable.flying_return)
    var textColor = AiWhite
    var borderColored = AiGreyDividerLight
    var boxColored = AiTransparentBlackColor
    var statusText = ""
    // Starts as the expiry label, so a status that matches no branch still shows this label
    // followed by an empty date.
    var headerText = stringResource(id = R.string.voucher_expires)
    var date = ""
    val context = LocalContext.current

    when (item.status) {
        stringResource(id = R.string.status_active) -> {
            headerText = stringResource(id = R.string.voucher_expires)
            // The expiry date goes to DateUtils with both patterns; the result is uppercased so
            // any month text shows in capitals.
            date = DateUtils.convertTimestampToString(
                item?.expiryDate.toString().uppercase(), "dd MMM yyyy",
                "yyyy-MM-dd"
            ).toString().uppercase()
            // Active vouchers get a badge only when voucherExpiryTimeline reports the date inside
            // its 45-day window; the empty string hides the badge in the layout.
            statusText = if (voucherExpiryTimeline(item.expiryDate.toString())) {
                stringResource(id = R.string.expires_soon)
            } else {
                ""
            }
        }

        // Used vouchers show the use date instead of the expiry date and always carry a badge with
        // the used status text.
        stringResource(id = R.string.status_used) -> {
            date = DateUtils.convertTimestampToString(
                item?.useDate.toString().uppercase(), "dd MMM yyyy",
                "yyyy-MM-dd"
            ).toString().uppercase()
            headerText = stringResource(id = R.string.used_on)
            statusText = stringResource(id = R.string.status_used)
        }

        // Expired vouchers show the expiry date under the expired label and always carry the
        // expired badge.
        stringResource(id = R.string.status_expired) -> {
            date = DateUtils.convertTimestampToString(
                item?.expiryDate.toString().uppercase(), "dd MMM yyyy",
                "yyyy-MM-dd"
            ).toString().uppercase()
            headerText = stringResource(id = R.string.expired_on)
            statusText = stringResource(id = R.string.status_expired)
        }
    }

    // A null tier, or one matching no resource, keeps the defaults. The first and third tiers keep
    // the default white text and light divider colours and differ only in images; the second tier
    // switches to dark text, a darker border and a grey box.
    when (memberShipTier) {
        stringResource(id = R.string.first_tier_title) -> {
            background = painterResource(id = R.drawable.mv_card_gold)
            jetAirways = painterResource(id = R.drawable.aiya_upgrade)
            flyingReturn = painterResource(id = R.drawable.flying_return_white)
            textColor = AiWhite
            borderColored = AiGreyDividerLight
            boxColored = AiTransparentBlackColor
        }

        stringResource(id = R.string.second_tier_title) -> {
            background = painterResource(id = R.drawable.mv_card_platinum)
            jetAirways = painterResource(id = R.drawable.aiya_upgrade_orange)
            flyingReturn = painterResource(id = R.drawable.flying_return_orange)
            textColor = AiTextHeadingDark
            borderColored = AiGreyDivider
            boxColored = AiTransparentGrayColor
        }

        stringResource(id = R.string.third_tier_title) -> {
            background = painterResource(id = R.drawable.mv_card_bronze)
            jetAirways = painterResource(id = R.drawable.aiya_upgrade_bronze)
            flyingReturn = painterResource(id = R.drawable.flying_return_white)
            textColor = AiWhite
            borderColored = AiGreyDividerLight
            boxColored = AiTransparentBlackColor
        }
    }

    // A one-pixel line with 4 px dashes separated by 4 px gaps, starting at phase 0, reused by the
    // border around the voucher number.
    val dottedStroke = Stroke(
        width = 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f)
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable {
                // Only the exact text "ACTIVE" enables the tap, whichever resource text labelled
                // the status above. The voucher is saved before the route is requested, so the
                // selection is stored by the time navigation is asked for.
                if (clickEnabled && item.status.equals("ACTIVE")) {
                    sendFirebaseEvents(
                        firebaseEventClickEntryRequest = FirebaseEventClickEntryRequest(
                            logEvent = BaseAnalyticsEvent.OTHER,
                            activity = context,
                            screeName = "Loyalty vouchers",
                            buttonText = "Loyalty vouchers"
                        )
                    )
                    saveSelectedVoucher(item)
                    onVoucherClicked.invoke(LoyaltyRoute.VOUCHER_DETAILS)
                }
            },
        shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The grey background shows wherever the card art does not cover.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(color = AiGreyG50, shape = RectangleShape)) {
                // matchParentSize sizes the art to the Box after the text column has been
                // measured, and FillBounds stretches it to that size without keeping its aspect
                // ratio.
                Image(
                    background, null, modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The padding around this column sets the card's height, since the art only fills
                // whatever size the column produces.
                Column(modifier = Modifier
                    .padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 16.dp)
                    .align(Alignment.Center)) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    // With weights 2 and 1, the title column takes two thirds of
                                    // the row and the badge box one third; when the badge is
                                    // hidden, the title column is the only weighted child and
                                    // takes the full width.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(2f)
                                    ) {
                                        Image(
                                            jetAirways, contentDescription = null,
                                            modifier = Modifier.wrapContentSize()
                                        )
                                        Text(
                                            text = if (item.template?.category.equals("UPGRADE VOUCHER")) {
                                                stringResource(id = R.string.upgrade_voucher_text).uppercase()
                                            } else {
                                                item.template?.category.toString().uppercase()
                                            },
                                            color = textColor,
                                            modifier = Modifier.padding(vertical = 6.dp),
                                            fontWeight = FontWeight.Bold,
                                            style = AITypography.current.subTitleM,
                                            textAlign = TextAlign.Start
                                        )
                                    }
                                    // An empty statusText hides the badge, which covers active
                                    // vouchers outside the expiry window and statuses matching no
                                    // branch.
                                    if (statusText.isNotEmpty()) {
                                        Box(
                                            modifier = Modifier
                                                .padding(top = 5.dp)
                                                .weight(1f)
                                                .fillMaxWidth(),
                                            contentAlignment = Alignment.CenterEnd
                                        ) {
                                            Row(
                                                modifier = Modifier
                                                    .wrapContentWidth()
                                                    .background(
                                                        color = AiWhite,
                                                        shape = RoundedCornerShape(size = 8.dp)
                                                    ),
                                                horizontalArrangement = Arrangement.End,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Text(
                                                    text = statusText,
                                                    style = AITypography.current.textSmall,
                                                    modifier = Modifier
                                                        .wrapContentSize()
                                                        .padding(horizontal = 6.dp, vertical = 5.dp),
                                                    maxLines = 1,
                                                    textAlign = TextAlign.Center,
                                                    color = AiGlobalBlack
                                                )
                                            }
                                        }
                                    }
                                }

                                // Shows the full first name and only the first letter of the last
                                // name, both in capitals; for names "ab" and "cd" the line reads
                                // "AB C". Missing parts become empty strings, leaving just the
                                // separating space.
                                Text(
                                    "${membershipDetails?.individual?.identity?.name?.romanized?.firstName.orEmpty().uppercase()} ${
                                        lastName.orEmpty().take(1).uppercase()
                                    }",
                                    color = textColor,
                                    fontWeight = FontWeight.Bold,
                                    style = AITypography.current.subTitleSWide1,
                                    modifier = Modifier
                                        .padding(top = 6.dp, end = 5.dp), maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )

                                // The membership id is split into groups of three, so "123456789"
                                // displays as "123 456 789".
                                Text(
                                    text = formatVoucherNumber(
                                        membershipDetails?.membershipId.toString(),
                                        3
                                    ),
                                    color = textColor,
                                    modifier = Modifier.padding(top = 5.dp, bottom = 14.dp),
                                    style = AITypography.current.textSmall
                                )
                            }
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.6f)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 18.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The fill uses a square shape, while drawBehind strokes a rounded
                                // rectangle with a 4 dp corner radius on top of that fill and
                                // behind the number text.
                                Box(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(
                                            color = boxColored,
                                            shape = RectangleShape
                                        )
                                        // Dashed rounded border around the voucher number
                                        .drawBehind {
                                            val radius = 4.dp.toPx()
                                            drawRoundRect(
                                                color = borderColored,
                                                cornerRadius = CornerRadius(radius, radius),
                                                style = dottedStroke
                                            )
                                        }
                                ) {
                                    // Voucher ids are grouped in fours, so "12345678" reads "1234
                                    // 5678".
                                    Text(
                                        text = "${
                                            formatVoucherNumber(
                                                item?.voucherId.toString(),
                                                4
                                            )
                                        }",
                                        style = AITypography.current.overLineBrand, color = textColor,
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(horizontal = 12.dp, vertical = 12.dp)
                                    )
                                }
                            }
                            // The header label and the date share one line, for example the used
                            // label followed by the formatted use date.
                            Text(
                                text = "$headerText $date", style = AITypography.current.textSmall,
                                color = textColor,
                                modifier = Modifier.padding(top = 8.dp)
                            )
                        }
                        // Weights 0.6 and 0.4 split the bottom row, so the number and date take 60
                        // percent of the width and the logo 40 percent.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.4f)
                                .padding(top = 34.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            // The logo is stretched across the column width and aligned to the
                            // bottom centre.
                            Image(
                                flyingReturn, "",
                                modifier = Modifier.fillMaxWidth(),
                                alignment = Alignment.BottomCenter,
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * chunked splits from the left, so only the last group can be short: "12345" with 4 gives "1234
 * 5". An empty string gives an empty result, and a digit of zero or less makes chunked throw
 * IllegalArgumentException.
 */
fun formatVoucherNumber(number: String, digit: Int): String {
    return number.chunked(digit).joinToString(" ")
}

/**
 * Returns true when the parsed date lies within about 45 days of now, counting in either direction
 * because the difference is absolute; a date that fails to parse returns false.
 */
fun voucherExpiryTimeline(dateString: String): Boolean {
    // The pattern reads only year, month and day, so the parsed value is local midnight of that
    // day in the default time zone.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    try {
        val dates = format.parse(dateString)
        // abs makes past and future dates count alike. A null parse result would compare against
        // the epoch, giving a difference of decades and a false result.
        val different: Long = abs(Date().time - (dates?.time ?: 0L))
        // The 86,400,000 milliseconds in a day fit in an Int; the division below promotes the
        // value to Long.
        val daysInMilli = 3600 * 24 * 1000

        // Whole days are truncated, then one is added. A date at midnight ten days ahead, checked
        // at noon today, is 9.5 days away, which truncates to 9 and becomes 10. The result is
        // therefore at least 1.
        val daysBetween = (different / daysInMilli) + 1

        // Given that minimum of 1, the range accepts 1 to 45. A date 50 days ahead, checked at
        // noon, is 49.5 days away, which truncates to 49 and becomes 50, so the result is false.
        return if (daysBetween in 0..45) {

            true
        } else {

            false
        }
    } catch (e: ParseException) {
        // Handle parsing exception
        e.printStackTrace()
        // A malformed string hides the badge rather than failing composition.
        return false
    }
}
