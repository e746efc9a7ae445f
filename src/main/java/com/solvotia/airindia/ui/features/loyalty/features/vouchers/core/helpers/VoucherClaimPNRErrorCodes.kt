/*
 * Collects error code strings for the voucher PNR-claim flow. Each value keeps its prefix, so any
 * comparison must use the full string, not only the number in the constant's name.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

object VoucherClaimPNRErrorCodes {
    const val ERROR_CODE_429 = "LOY-429"
    const val ERROR_CODE_400116 = "LOY-400116"

    const val ERROR_CODE_422006 =
        "LOY-422006"
    const val ERROR_CODE_422010 =
        "LOY-422010"
    const val ERROR_CODE_400002 =
        "LOY-400002"
    const val ERROR_CODE_422004 =
        "LOY-422004"
    const val ERROR_CODE_500000 =
        "LOY-500000"
    /**
     * These two values carry the COM prefix, unlike the LOY codes around them.
     */
    const val ERROR_CODE_50300 =
        "COM-50300"
    const val ERROR_CODE_50000 =
        "COM-50000"
    const val ERROR_CODE_422005 =
        "LOY-422005"
    const val ERROR_CODE_422011 =
        "LOY-422011"
    const val ERROR_CODE_400121 =
        "LOY-400121"
    const val ERROR_CODE_400124 =
        "LOY-400124"
    const val ERROR_CODE_422009 =
        "LOY-422009"
}
