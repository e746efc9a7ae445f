/*
 * Lists the voucher feature's navigation routes; there is one, the cabin-voucher PNR entry screen.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

enum class VouchersRouteEnum {
    CABIN_VOUCHERS_PNR_ENTRY_SCREEN,
}
