/*
 * Holds string constants for the claim-points feature: claim status labels, error codes kept as
 * strings, and two endpoint paths.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.helper

object RetroClaimConstant {
    const val SUCCESS = "Success"
    const val NOT_CLAIMED = "Not Claimed"
    const val CLAIMED = "Claimed"
    const val ALREADY_CLAIMED = "Already Claimed"
    const val REJECTED = "Rejected"
    /**
     * The codes are strings, so an equality check matches exact text: "400" never equals "4000".
     */
    const val ERROR_CODE_4003 = "4003"
    const val ERROR_CODE_4104 = "4104"
    const val ERROR_CODE_4103 = "4103"
    const val ERROR_CODE_400 = "400"
    const val ERROR_CODE_4000 = "4000"
    const val ERROR_CODE_4004 = "4004"

    const val ERROR_CODE_4105 = "4105"

    const val ERROR_CODE_4409 = "4409"

    const val ERROR_CODE_4265 = "4265"

    const val ERROR_CODE_4001 = "4001"

    /**
     * These paths have no leading slash, so as Retrofit endpoint paths they resolve relative to
     * the base URL.
     */
    const val CLAIM_YOUR_POINTS = "loyalty-core/v4/membership/claim-points/retrieve"
    const val CLAIM_POINTS_ACCRUAL = "loyalty-core/v4/membership/claim-points/accrual"


}
