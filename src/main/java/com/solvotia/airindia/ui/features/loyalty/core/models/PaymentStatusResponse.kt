/*
 * Nested immutable data classes model a payment status response as a tree: the top level holds an
 * error flag and a payload, the payload holds data, and the data holds a certificate confirmation
 * and payment details. Every property is nullable, so any level can be absent.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

/**
 * Both properties default to null, so a no-argument instance has neither flag nor payload, and a
 * null hasError is a third state beside true and false.
 */
data class PaymentStatusResponse(
    val hasError: Boolean? = null,
    val responsePayload: ResponsePayload? = null
) {
    data class ResponsePayload(
        val data: Data? = null
    ) {
        /**
         * Unlike its siblings, certificate has no default, so every constructor call must pass it
         * explicitly, even if only as null.
         */
        data class Data(
            val certificate: Certificate?,
            val paymentStatus: PaymentStatus? = null
        ) {
            data class Certificate(
                val confirmation: Confirmation?
            ) {
                data class Confirmation(
                    val code: String? = null,
                    val givenAt: String? = null,
                    val status: String? = null
                )
            }

            /**
             * Amounts, charges, dates and codes are all kept as strings, so readers must do any
             * numeric or date parsing themselves and handle text that fails to parse.
             */
            data class PaymentStatus(
                val amount: String? = null,
                val auth_status: String? = null,
                val bank_ref_no: String? = null,
                val bankid: String? = null,
                val charge_amount: String? = null,
                val currency: String? = null,
                val customer: Customer? = null,
                val discount: String? = null,
                val itemcode: String? = null,
                val mercid: String? = null,
                val objectid: String? = null,
                val orderid: String? = null,
                val payment_category: String? = null,
                val payment_method_type: String? = null,
                val ru: String? = null,
                val surcharge: String? = null,
                val transaction_date: String? = null,
                val transaction_error_code: String? = null,
                val transaction_error_desc: String? = null,
                val transaction_error_type: String? = null,
                val transactionid: String? = null,
                val txn_process_type: String? = null
            ) {
                /**
                 * Both contact fields are optional and default to null.
                 */
                data class Customer(
                    val email: String? = null,
                    val mobile: String? = null
                )
            }
        }
    }
}
