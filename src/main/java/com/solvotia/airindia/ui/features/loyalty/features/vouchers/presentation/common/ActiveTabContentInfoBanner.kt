/*
 * Renders the information banner at the head of the active vouchers list, and picks its form by
 * voucher type. An instance is itself a composable item-content lambda with a LazyItemScope
 * receiver, so a lazy list can use it directly. The receiver arrives as itemScope and is not used.
 * At each composition the banner reads the remote-config messages from the view model and copies
 * their fields into new message objects before passing them to the banner composables.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.InfoBanner
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.InfoBannerType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.InfoBannerWithReadMore

internal class ActiveTabContentInfoBanner(
    private val voucherType: VoucherListViewModel.VoucherType,
    private val viewModel: VoucherListViewModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope
    ) {
        // Only TRAVEL and CABIN produce a banner; every other voucher type composes nothing.
        when(voucherType) {
            VoucherListViewModel.VoucherType.TRAVEL -> {
                // The banner is shown even when no remote config is present.
                val travelVoucherInfoData: VoucherRemoteConfigMessage.TravelVoucherInfo? = viewModel.travelVoucherInfo
                // When travelVoucherInfo is null, title, shortDesc and moreText are all passed as
                // null.
                InfoBannerWithReadMore(data = VoucherRemoteConfigMessage.TravelVoucherInfo(
                    title = travelVoucherInfoData?.title,
                    shortDesc = travelVoucherInfoData?.shortDesc,
                    moreText = travelVoucherInfoData?.moreText
                ))
            }
            VoucherListViewModel.VoucherType.CABIN -> {
                // Unlike the travel case, the cabin warning banner is left out entirely when
                // cabinUpgradeVoucherInfo is null, and it is stretched to full width.
                viewModel.cabinUpgradeVoucherInfo?.let { cabinVoucherInfoData: VoucherRemoteConfigMessage.CabinVoucherRedeemSteps ->
                    InfoBanner(
                        infoBannerType = InfoBannerType.WARNING,
                        data = VoucherRemoteConfigMessage.CabinVoucherRedeemSteps(
                            title = cabinVoucherInfoData.title,
                            shortDesc = cabinVoucherInfoData.shortDesc,
                            stepsTitle = cabinVoucherInfoData.stepsTitle,
                            steps = cabinVoucherInfoData.steps
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            else -> {
            }
        }
    }
}
