package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

data class VoucherRemoteConfigMessage(

    @SerializedName("cabin_upgrade_info")
    var cabinUpgradeInfo: String? = null,

    @SerializedName("travel_voucher_info")
    var travelVoucherInfo: TravelVoucherInfo? = null,

    @SerializedName("cabin_voucher_redeem_steps")
    var cabinVoucherRedeemSteps: CabinVoucherRedeemSteps? = null

) {
    /**
     * Only stepsTitle has a SerializedName name here. steps defaults to null, not an empty list.
     */
    data class CabinVoucherRedeemSteps(
        var title: String? = null,
        var shortDesc: String? = null,
        @SerializedName("steps_title")
        var stepsTitle: String? = null,
        var steps: List<String>? = null
    )

    /**
     * No property in this class has a SerializedName annotation.
     */
    data class TravelVoucherInfo(
        var moreText: String? = null,
        var shortDesc: String? = null,
        var title: String? = null
    )
}
