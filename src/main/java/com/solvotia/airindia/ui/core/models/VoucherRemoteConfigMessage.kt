package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

data class VoucherRemoteConfigMessage(

    @b_2("cabin_upgrade_info")
    var cabinUpgradeInfo: String? = null,

    @b_2("travel_voucher_info")
    var travelVoucherInfo: TravelVoucherInfo? = null,

    @b_2("cabin_voucher_redeem_steps")
    var cabinVoucherRedeemSteps: CabinVoucherRedeemSteps? = null

) {
    /**
     * Only stepsTitle has a b_2 name here. steps defaults to null, not an empty list.
     */
    data class CabinVoucherRedeemSteps(
        var title: String? = null,
        var shortDesc: String? = null,
        @b_2("steps_title")
        var stepsTitle: String? = null,
        var steps: List<String>? = null
    )

    /**
     * No property in this class has a b_2 annotation.
     */
    data class TravelVoucherInfo(
        var moreText: String? = null,
        var shortDesc: String? = null,
        var title: String? = null
    )
}
