/*
 * Holds the fixed question-and-answer pairs for the voucher FAQ. The list is built once, when the
 * object is first used, and every reader gets that same instance.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.VoucherFAQItems

object FaqQueryConstants {

    /**
     * This is a mutable ArrayList inside a singleton, so an add or remove by any caller changes
     * what every later reader sees. Entries keep the order written here. The first answer
     * separates its lines with newline characters, while the other three are single paragraphs.
     */
    val voucherFAQList = arrayListOf(
        VoucherFAQItems(
            question = "How can I use the cabin upgrade voucher?",
            answer = "You may proceed to the airport check-in counter and request an upgrade (as per booked cabin class) subject to seat availability.\n" +
                    "Please show the airport executive an active voucher in your member account on your Northwind app or website.\n" +
                    "After confirmation of seat availability, validate the voucher using the OTP received on your registered mobile number and e-mail.\n" +
                    "Once OTP is verified, the check-in executive will hand over the boarding pass for the upgraded Cabin Class."
        ),
        VoucherFAQItems(
            question = "What benefits do I receive when I upgrade using an upgrade voucher?",
            answer = "When you utilize an upgrade voucher, members get priority check-in and priority boarding. Additionally, you also get excess baggage allowance corresponding to the upgraded class."
        ),
        VoucherFAQItems(
            question = "Can I use my upgrade vouchers for friends and family?",
            answer = "Yes, you can, but only when travelling together on the same booking reference number. Each member will need an independent voucher, which must be verified using an OTP."
        ),
        VoucherFAQItems(
            question = "What is the validity of upgrade vouchers? Can it be extended?",
            answer = "The validity of upgrade vouchers is limited and not extendable. The upgrade voucher is valid for six months from the date of issuance for Silver Tier, nine months from the date of issuance for Gold Tier, and 12 months from the date of issuance for Platinum members."
        ),
    )
}
