/*
 * Gathers the voucher feature's fixed values: status and type keys, link URLs with their
 * annotation tags, timer and retry limits, a last-name length cap and sort strings.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

object VoucherConstants {

    const val OTP_TIMER_DURATION = 30

    const val ACTIVE_VOUCHERS_KEY = "ACTIVE"
    const val EXPIRED_VOUCHERS_KEY = "EXPIRED"
    const val USED_VOUCHERS_KEY = "USED"
    /**
     * UPGRADE_VOUCHER_KEY and CABIN_VOUCHER_KEY hold the same text, as do the two CT keys below,
     * so a value alone cannot tell either pair apart.
     */
    const val UPGRADE_VOUCHER_KEY = "Upgrade Voucher"
    const val CABIN_VOUCHER_KEY = "Upgrade Voucher"
    const val TRAVEL_VOUCHER_KEY = "CT"
    const val TRAVEL_VOUCHERS_KEY = "CT"
    /**
     * These repeat the three status strings above and add FROZEN, which has no counterpart there.
     */
    const val VOUCHER_KEY_ACTIVE = "ACTIVE"
    const val VOUCHER_KEY_EXPIRED = "EXPIRED"
    const val VOUCHER_KEY_FROZEN = "FROZEN"
    const val VOUCHER_KEY_USED = "USED"

    const val VERIFIED_KEY = "Verified"

    const val BULLET_SYMBOL = "•"

    const val VOUCHER_FAQ_URL =
        "https://www.northwind.example/in/en/maharaja-club/faqs.html#heading-8"

    const val VOUCHER_CABIN_UPGRADE_TAC_URL =
        "https://www.northwind.example/in/en/maharaja-club/vouchers-terms-conditions.html#cabinupgrade"


    const val VOUCHER_COMPLIMENTARY_TICKET_TAC_URL =
        "https://www.northwind.example/in/en/maharaja-club/vouchers-terms-conditions.html#complimentary"

    const val TAG_FAQ_LINK = "FAQ"
    const val TAG_CABIN_UPGRADE_LINK = "Cabin-upgrade-link"
    const val TAG_COMPLIMENTARY_TICKET_LINK = "Complimentary-ticket-link"

    /**
     * Holds the same 30 as OTP_TIMER_DURATION but is a separate constant, so changing one leaves
     * the other as it is.
     */
    const val CABIN_DOWN_TIMER_DURATION = 30

    const val CABIN_VOUCHER_OTP_RETRY_COUNT = 3

    const val VOUCHER_CLAIM_MAX_LAST_NAME_LENGTH = 25

    /**
     * Active and used lists share the issueDate sort string, while expired lists use expiryDate;
     * the leading minus is part of each value.
     */
    const val VOUCHER_ACTIVE_SORT = "-issueDate"
    const val VOUCHER_EXPIRED_SORT = "-expiryDate"
    const val VOUCHER_USED_SORT = "-issueDate"
}
