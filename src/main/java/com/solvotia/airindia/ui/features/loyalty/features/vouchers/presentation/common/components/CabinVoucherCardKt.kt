/*
 * Renders one cabin voucher as a card: a header row with an icon, the voucher number and optional
 * domestic and beneficiary lines, then a date-status strip. Whether onItemClicked is supplied
 * controls two things, enabling the click and choosing the strip colour, so a card without a
 * callback is both inert and greyed. All text comes from the CabinVoucherCardData passed in, and
 * the card keeps no state of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherCardData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGradientGrey
import com.solvotia.airindia.ui.ui.theme.aiWhite
import html.parseBoldHtml
import text.StyledText

/**
 * Callers pass null for onItemClicked to show a read-only voucher; on tap, the same voucherDetails
 * instance is handed back to the callback.
 */
@Composable
fun CabinVoucherCard(
    onItemClicked: ((CabinVoucherCardData) -> Unit)? = null,
    voucherDetails: CabinVoucherCardData,
) {

    // Clicking is enabled only when a callback exists, so a null callback gets no touch handling
    // at all rather than a click that does nothing.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = aiWhite,
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL)
            )
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL)
            )
            .clickable(enabled = onItemClicked != null, onClick = { onItemClicked?.invoke(voucherDetails)})
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The header row is padded 16dp on the top and sides but only 8dp at the bottom, so
            // the date strip sits close under the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Voucher Icon
                VoucherIconBox(icon = R.drawable.list_icon)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    StyledText(
                        text = voucherDetails.voucherNumber,
                        color = aiBlack,
                        style = AITypography.current.subTitleSN
                    )

                    // The flag is nullable, so both null and false hide the domestic line; only an
                    // explicit true shows it.
                    if (voucherDetails.isDomesticLabelEnabled == true) {
                        StyledText(
                            text = stringResource(R.string.domestic),
                            modifier = Modifier.padding(top = 4.dp),
                            color = aiBlack,
                            style = AITypography.current.bodySmallSemiBold
                        )
                    }

                    // This line appears when at least one name part exists, and a missing part
                    // becomes an empty string: first name "A" with no last name formats name_host
                    // with ("A", ""). The formatted text then goes through parseBoldHtml before
                    // display.
                    if (voucherDetails.beneficiaryFirstName != null || voucherDetails.beneficiaryLastName != null) {
                        StyledText(
                            text = parseBoldHtml(stringResource(
                                R.string.name_host,
                                voucherDetails.beneficiaryFirstName ?: "",
                                voucherDetails.beneficiaryLastName ?: ""

                            )),
                            style = AITypography.current.subTitleSN, color = aiBlack
                        )
                    }
                }
            }
            // The strip is cream for clickable cards and grey for read-only ones, keyed on the
            // same null check as the click handler.
            VoucherDateStatusComponent(
                dateStatus = voucherDetails.dateStatus,
                color = if (onItemClicked != null) aiCream else aiGradientGrey
            )
        }
    }
}

/**
 * Previews the clickable state: the empty lambda enables clicking and the cream strip, and false
 * hides the domestic line. Fields not passed take the data class defaults.
 */
@Preview
@Composable
private fun PreviewCabinVoucherCard() {
    CabinVoucherCard(
        onItemClicked = {},
        voucherDetails = CabinVoucherCardData(
            voucherNumber = "1367 SDHT 24HY",
            dateStatus = "Valid till 25 Dec 2024",
            isDomesticLabelEnabled = false
        )
    )
}
