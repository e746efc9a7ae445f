/*
 * Supplies the two cards for the voucher-type pager. Each card pairs a background image and an
 * icon from drawable resources with a title and a subtitle.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.VoucherTypeItems

object VoucherTypePagerData {
    /**
     * Filled once inside apply when the object is first used. The complimentary ticket card is
     * added first, so it sits at index 0 and cabin upgrade sits at index 1.
     */
    val voucherPagerData = arrayListOf<VoucherTypeItems>().apply {
        add(
            VoucherTypeItems(
                image = R.drawable.bg_vouchers_ticket,
                icon = R.drawable.bg_img_ticket,
                title = "Complimentary Ticket Vouchers",
                subtitle = "Ready to plan your next trip?"
            )
        )
        add(
            VoucherTypeItems(
                image = R.drawable.bg_vouchers_cabin,
                icon = R.drawable.bg_img_vouchers,
                title = "Cabin Upgrade",
                subtitle = "Elevate your next journey!"
            )
        )
    }
}
