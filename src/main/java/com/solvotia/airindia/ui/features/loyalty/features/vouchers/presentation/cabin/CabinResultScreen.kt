/*
 * Shows the outcome of a cabin voucher action as a full-screen result. A Boolean picks one of two
 * layouts: a success layout that lists the voucher code and, when one can be derived, a redemption
 * date, or a failure layout that asks the user to try again. The system back gesture, the top
 * close icon and the bottom button all lead to the same onBackClick callback. TextInBetween draws
 * one labeled row and is used only by the success layout. The two preview functions call the
 * screen with fixed arguments, one for each branch.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.LabeledButton
import app.ui.lottie.spacerWidth
import androidx.compose.material3.Text
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VoucherUtils
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherErrorOrEmptyView
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiVividRed
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun CabinResultScreen(
    result: Boolean,
    onBackClick: () -> Unit,
    voucherUseDate: String,
    voucherCode: String
) {
    // Enabled unconditionally, so while this screen is composed the system back gesture calls
    // onBackClick instead of the default back dispatch.
    BackHandler(true) {
        onBackClick()
    }

    // The padding from the content lambda is applied to the column so the centered result is not
    // placed under the close-icon top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { LabeledButton(leadingIconRes = R.drawable.ic_close, onLeadingClick = { onBackClick() }) },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(it).background(aiBackgroundDefault),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // true selects the success branch. Each branch passes its own label to
                // OnPageLoadEvent, so the two outcomes are told apart.
                if (result) {
                    OnPageLoadEvent("Cabin Voucher Success")
                    VoucherErrorOrEmptyView(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        bannerImage = R.drawable.ic_rounded_close,
                        title = stringResource(R.string.viewCabinVoucher),
                        extraContent = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The code row is always shown in the success layout, even when
                                // voucherCode is empty.
                                TextInBetween(R.string.code, voucherCode)

                                // voucherRedeemedDate is an extension inside VoucherUtils, so with
                                // brings it into scope. When it yields null the date row is left
                                // out and only the code row remains.
                                with(VoucherUtils) { voucherUseDate.voucherRedeemedDate() }?.let { date ->
                                    TextInBetween(R.string.date, date)
                                }
                            }
                        },
                        buttonText = stringResource(R.string.close).uppercase(),
                        onButtonClicked = onBackClick
                    )
                } else {
                    OnPageLoadEvent("Cabin Voucher Failure")
                    // The failure layout has no extra content, and its button label is not
                    // uppercased, unlike the success button.
                    VoucherErrorOrEmptyView(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        bannerImage = R.drawable.ic_cancle_circle,
                        title = stringResource(R.string.try_again),
                        buttonText = stringResource(R.string.back),
                        onButtonClicked = onBackClick
                    )
                }
            }
        })
}

@Composable
fun CabinResultScreenErrorPreview() {
    CabinResultScreen(onBackClick = {}, result = false, voucherUseDate = "voucherUseDate", voucherCode = "huwa")
}

@Composable
fun CabinResultScreenSuccessPreview() {
    CabinResultScreen(onBackClick = {}, result = true, voucherUseDate = "voucherUseDate", voucherCode = "voucherCode")
}

/**
 * Draws one white, rounded row with a label from a string resource followed by a plain value, both
 * centered as a group. startText must be a string resource id, not literal text.
 */
@Composable
fun TextInBetween(startText: Int, endText: String) {
    // The background takes the rounded shape itself and comes before padding, so the white fill
    // also covers the vertical padding.
    Row(
        modifier = Modifier.background(aiWhite, RoundedCornerShape(4.dp)).padding(vertical = 8.dp).fillMaxWidth()
            .clip(RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(startText),
            color = aiGlobalBlack,
            textAlign = TextAlign.End,
            style = aITypography.current.buttonMediumNR
        )

        spacerWidth(2f)

        Text(
            text = endText,
            color = aiGlobalBlack,
            textAlign = TextAlign.Start,
            style = aITypography.current.subTitleMN
        )
    }
}
