/*
 * Renders the order summary for buying loyalty points from a LoyaltyLandingUiState, with no state
 * of its own. BuyPointsScreen reads the state, works out the tax as the total price minus the base
 * amount, and shows the points count beside an edit link. It then passes the order id and figures
 * down to BuyPointsDetails, which draws a bordered card with rows for order id, amount, an
 * optional tax row and the total. Every money value goes through
 * LoyaltyUtils.formatDoubleAmountWithCommas, after the rupee symbol string resource. The edit
 * link's callback is the only way back out to the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiCreamBase
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG400
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale

/**
 * Draws the summary card from plain values, so it stays separate from the state class; the
 * nullable amounts are passed to the formatter as they are.
 */
@Composable
fun BuyPointsDetails(
    orderId: String, amount: Double?, taxAmount: Double?, taxPercent: String?, totalPrice: Double?
) {
    // The border with rounded corners wraps both the grey header and the white body below it.
    Column(
        modifier = Modifier
            .border(BorderStroke(1.dp, aiGreyG100), RoundedCornerShape(8.dp))
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(aiGrey70)
                .padding(14.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.order_status),
                color = aiTextHeadingDark,
                style = AITypography.current.subTitleL,
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = aiDarkDisabledWhite,
        )
        // The 12dp spacing applies between every row and divider in this block, so it adds to each
        // row's own padding.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            modifier = Modifier
                .background(aiWhite)
                .padding(14.dp)
        ) {
            // The label takes 0.3 and the value 0.7 of the row width, which leaves most of the
            // room for a long order id.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = R.string.order_id),
                    color = aiTextHeadingDark,
                    fontWeight = FontWeight.Medium,
                    style = AITypography.current.subTitleSN,
                    modifier = Modifier.weight(0.3f),
                )
                Text(
                    text = orderId,
                    color = aiTextBodyLight,
                    textAlign = TextAlign.End,
                    style = AITypography.current.buttonMediumNR,
                    modifier = Modifier.weight(0.7f)
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiDarkDisabledWhite,
            )
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    color = aiTextHeadingDark,
                    text = stringResource(id = R.string.amount),
                    fontWeight = FontWeight.Medium,
                    style = AITypography.current.subTitleSN,
                    modifier = Modifier.weight(0.3f),
                )

                // The value is the rupee symbol, a space, then the formatted amount, all
                // end-aligned in the wider column.
                Text(
                    text = "${stringResource(id = R.string.rupee_symbol)} ${
                        LoyaltyUtils.formatDoubleAmountWithCommas(amount)
                    }",
                    color = aiTextBodyLight,
                    textAlign = TextAlign.End,
                    style = AITypography.current.buttonMediumNR,
                    modifier = Modifier.weight(0.7f)
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiDarkDisabledWhite,
            )
            // The tax row is hidden only when a known tax rounds down to zero
            if (taxAmount?.toInt() != 0) {
                // Tax and total rows use a 0.4/0.6 split, which gives the label room for the
                // appended percent.
                Row(
                    modifier = Modifier
                ) {
                    // The label shows the tax text followed by taxPercent; when taxPercent is the
                    // literal text "null", that part is blanked so the label ends with just a
                    // trailing space.
                    Text(
                        text = "${stringResource(id = R.string.tax)} ${if (taxPercent == "null") "" else taxPercent}",
                        color = aiTextHeadingDark,
                        fontWeight = FontWeight.Medium,
                        style = AITypography.current.subTitleSN,
                        modifier = Modifier.weight(0.4f)
                    )
                    Text(
                        text = "${stringResource(id = R.string.rupee_symbol)} ${
                            LoyaltyUtils.formatDoubleAmountWithCommas(taxAmount)
                        }",
                        color = aiTextBodyLight,
                        textAlign = TextAlign.End,
                        style = AITypography.current.buttonMediumNR,
                        modifier = Modifier.weight(0.6f)
                    )
                }
                // This divider sits inside the condition, so hiding the tax row does not leave two
                // dividers in a row.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = aiDarkDisabledWhite,
                )
            }
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                // Uppercasing with Locale.ROOT keeps the label's casing the same whatever the
                // device locale is; for example, Turkish dotted and dotless i rules do not apply.
                Text(
                    text = stringResource(id = R.string.total).uppercase(Locale.ROOT),
                    color = aiBlackSubTitle,
                    fontWeight = FontWeight.Medium,
                    style = AITypography.current.subTitleL,
                    modifier = Modifier.weight(0.4f)
                )
                Text(
                    text = "${stringResource(id = R.string.rupee_symbol)} ${
                        LoyaltyUtils.formatDoubleAmountWithCommas(
                            totalPrice
                        )
                    }",
                    color = aiBlackSubTitle,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleL,
                    modifier = Modifier.weight(0.6f)
                )
            }
        }
    }
    // This spacer sits outside the card's Column, so it goes into the caller's layout as a 20dp
    // gap below the card.
    Spacer(Modifier.height(20.dp))
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun BuyPointsScreen(uiLoyaltyState: LoyaltyLandingUiState, onUpdatedSelectedIndex: (Int) -> Unit) {
    val totalPrice = uiLoyaltyState.totalPrice
    // Tax is derived here, not read from the state. A total of 1180.0 with an amount of 1000.0
    // gives 180.0. A null amount counts as 0.0, so the whole total becomes the tax. A null total
    // makes taxAmount null.
    val taxAmount = totalPrice?.minus(uiLoyaltyState.amount ?: 0.0)
    // Passes a fixed page name to OnPageLoadEvent each time this composable runs.
    OnPageLoadEvent("Loyalty Buy Flying Return Points - Order Summary")
    Column(modifier = Modifier.wrapContentHeight()) {
        Text(
            text = stringResource(id = R.string.loyalty_details),
            color = aiTextBody,
            fontWeight = FontWeight.Medium,
            style = AITypography.current.subTitleSWide1,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(aiCreamBase, RoundedCornerShape(6.dp))
                .padding(14.dp)
        ) {
            // The points count comes from buyPoints through the shared comma formatter, followed
            // by the miles string.
            Text(
                text = "${uiLoyaltyState.buyPoints.formatAmountWithCommas()} ${
                    stringResource(id = R.string.miles)
                }",
                color = aiGreyG400,
                fontWeight = FontWeight.Medium,
                style = AITypography.current.subTitleO,
            )
            // Only this text has a weight, so it takes the row space left after the points text
            // and aligns to the end of that space.
            Text(
                text = stringResource(id = R.string.edit_order),
                color = aiRedR500,
                textAlign = TextAlign.End,
                style = AITypography.current.subTitleNV,
                modifier = Modifier
                    .weight(0.4f)
                    .clickable {
                        // Hands index 0 back to the caller; what that index selects is up to the
                        // caller.
                        onUpdatedSelectedIndex(0)
                    }
            )
        }
        Spacer(Modifier.height(20.dp))
        // Only taxAmount is computed in this screen; the other values go to the card straight from
        // the state. orderId becomes text through toString.
        BuyPointsDetails(
            orderId = uiLoyaltyState.orderId.toString(),
            amount = uiLoyaltyState.amount,
            taxAmount = taxAmount,
            taxPercent = uiLoyaltyState.taxPercent,
            totalPrice = uiLoyaltyState.totalPrice
        )
    }
}
