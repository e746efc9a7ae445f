/*
 * Carries invoice data nested inside a payment response, with GST details in a further object.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Each annotation maps a snake_case JSON key, such as invoice_date, onto a camelCase property.
 */
data class Invoice (

    @SerializedName("invoice_number") val invoiceNumber : String,
    @SerializedName("invoice_display_number") val invoiceDisplayNumber : String,
    @SerializedName("customer_name") val customerName : String,
    @SerializedName("invoice_date") val invoiceDate : String,
    @SerializedName("gst_details") val gstDetails : GstDetails
)
