/*
 * Draws one card in the expired vouchers list for a given index, using the same box and 6f spacer
 * layout as ActiveTabItemContent. Expired cards pass false and a null callback to GetVoucherCard,
 * so no selection handling is attached, and only the view model's uiState is read.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import spacers.spacerHeight

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

import z4.c_2

internal class ExpiredTabItemContent(
    private val vouchers: c_2<TravelVoucherCardData>,
    private val viewModel: VoucherListViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The card data comes from vouchers.c for this index, not from a plain list.
        val item = vouchers.c(index)
        spacerHeight(6f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            GetVoucherCard(
                viewModel.uiState,
                item,
                false,
                null)
        }
        spacerHeight(6f)
    }
}
