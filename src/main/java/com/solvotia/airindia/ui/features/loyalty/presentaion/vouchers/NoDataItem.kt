/*
 * Shows an empty-state panel for a voucher list, picking its title, subtitle and a "book a flight"
 * button from the message the caller passes in. The message is compared against localized string
 * resources, and the branch that matches sets three local values that the layout below then reads.
 * The button does not navigate by itself; it hands LoyaltyRoute.BOOK_FLIGHT back through the
 * callback.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.TextIcon
import components.PrimaryButton

/**
 * emptyDataMessage is matched by exact text against resolved string resources, so callers must
 * pass the same localized string, not a key or a reworded copy.
 */
@Composable
fun NoDataItem(
    onVoucherClicked: (LoyaltyRoute) -> Unit,
    emptyDataMessage: String,
    modifier: Modifier = Modifier
) {
    // These defaults give an empty title and subtitle with no button; only the matching branch
    // below overrides them.
    var title = ""
    var subtitle = ""
    var showCta = false

    // Each branch resolves its resource in the current locale and checks it with equality. For
    // example, if the message equals all_voucher_empty_state, the title becomes the uppercased
    // no_active_vouchers_found, the subtitle is set and the button is shown.
    when (emptyDataMessage) {
        stringResource(id = R.string.all_voucher_empty_state) -> {
            title = stringResource(id = R.string.no_active_vouchers_found).uppercase()
            subtitle = stringResource(id = R.string.purchase_vouchers)
            showCta = true
        }

        // This case sets only the title, so the subtitle stays empty and no button appears.
        stringResource(R.string.no_utilized_vouchers_for_not_fo_members) -> {
            title = stringResource(id = R.string.no_utilized_vouchers).uppercase()
        }

        stringResource(id = R.string.special_vouchers_empty_state) -> {
            title = stringResource(id = R.string.no_special_vouchers).uppercase()
        }

        // Unknown messages get no title but still offer the booking action
        else -> {
            showCta = true
        }
    }
    // This spacer is emitted before the Column, so it lands in whatever layout hosts this
    // composable rather than inside the panel.
    Spacer(modifier = Modifier.height(60.dp))
    Column(
        modifier = modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(
                color = AiBackgroundDefault,
                shape = RectangleShape
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The 50dp side padding narrows the image, which is scaled with Fit to the remaining
        // width.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(50.dp, 10.dp, 50.dp, 40.dp)
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.empty_voucher),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )

        }
        // Both Text elements are emitted even when empty, so the spacers around them stay in
        // place.
        Text(
            text = title,
            color = TextIcon,
            textAlign = TextAlign.Center,
            style = AITypography.current.textLarge
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = subtitle,
            color = TextIcon,
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonMediumNR
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The button reports BOOK_FLIGHT to the caller, and the caller decides what happens next.
        if (showCta) {
            Row(
                Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val label = stringResource(id = R.string.book_a_flight)
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    text = label,
                    onClick = {
                        onVoucherClicked(LoyaltyRoute.BOOK_FLIGHT)
                    }
                )
            }
        }
    }
}
