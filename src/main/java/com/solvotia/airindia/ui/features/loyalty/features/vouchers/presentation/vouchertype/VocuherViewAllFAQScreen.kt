/*
 * Shows a full-width voucher FAQ screen whose top bar is a close button labelled with the FAQ
 * string. The close button and the system back gesture both call the same onBackPressed callback,
 * so either one leaves the screen the same way.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.LabeledButton
import com.solvotia.airindia.R
import java.util.Locale
import modifier.screenModifier

@Composable
fun VoucherViewAllFAQScreen(
    onBackPressed: () -> Unit = {},
) {

    BackHandler(
        onBack = onBackPressed
    )

    Scaffold(
        modifier = Modifier.fillMaxWidth().screenModifier(),
        topBar = {
            LabeledButton(
                R.drawable.ic_close,
                label = stringResource(R.string.loyalty_FAQ).uppercase(Locale.ROOT),
                fontSize = 24f,
                onClick = onBackPressed
            )
        },
    ) {
        // The scaffold's inner padding is passed on as it, so the body can keep clear of the top
        // bar.
        ComposableSingletonsVocuherViewAllFAQScreenKt.lambda_1(it)
    }


}

@Composable
fun VoucherViewAllFAQScreenPreview() {
    VoucherViewAllFAQScreen()
}
