/*
 * Draws one row of the used-voucher tab from a paging list: it reads the item at the given index
 * and draws its card inside a padded full-width box between two 6 dp spacers.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import spacing.spacerHeight
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

internal class UsedTabVoucherItem(
    private val vouchers: LazyPagingItems<TravelVoucherCardData>,
    private val viewModel: VoucherListViewModel
) {
    @Composable
    operator fun invoke(index: Int) {
        // LazyPagingItems returns a nullable item, which is null for a placeholder that has not
        // loaded yet; that possibly null value goes straight into GetVoucherCard.
        val voucherData = vouchers[index]
        spacerHeight(dpValue = 6f)
        Box(modifier = Modifier.fillMaxWidth().padding(5.dp)) {
            GetVoucherCard(
                baseUIState = viewModel.uiState,
                data = voucherData,
                false,
                null
            )
        }
        spacerHeight(dpValue = 6f)
    }
}
