/*
 * Holds one shared composable lambda that fills a scaffold body with the voucher FAQ list. The
 * lambda applies the scaffold padding to a full-size box. Inside it, a lazy column draws one
 * expandable card per entry of FaqQueryConstants.voucherFAQList, with the question as the card
 * title and the answer as the expanded text.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.FaqQueryConstants
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.AIVoucherExpandableCard
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack

/**
 * Because this is an object, its lambda is built once per process and every caller gets the same
 * instance.
 */
internal object ComposableSingletonsVocuherViewAllFAQScreenKt {
    /**
     * Applying the received padding first keeps the FAQ list inside the area the scaffold leaves
     * free.
     */
    internal val lambda_1: @Composable (PaddingValues) -> Unit =
        { scaffoldPadding: PaddingValues ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding)
            ) {

                // The padding has no bottom value, so the last card reaches the box's lower edge.
                // Items are keyed by position because no key is passed, and an empty FAQ list
                // leaves only the padded column.
                LazyColumn(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    content = {
                        this.items(FaqQueryConstants.voucherFAQList) { item ->
                            AIVoucherExpandableCard(
                                title = item.question,
                                textStyle = AITypography.current.bodyMedium,
                                content = {
                                    Text(
                                        text = item.answer,
                                        modifier = Modifier.padding(12.dp),
                                        color = aiBlack,
                                        style = AITypography.current.bodyMedium,
                                    )
                                },
                            )
                        }
                    },
                )
            }
        }
}
