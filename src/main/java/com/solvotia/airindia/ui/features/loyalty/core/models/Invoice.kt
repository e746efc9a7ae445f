package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is non-null with no default, so all five must be supplied.
 */
data class Invoice (

    @JsonName("invoice_number") val invoiceNumber : String,
    @JsonName("invoice_display_number") val invoiceDisplayNumber : String,
    @JsonName("customer_name") val customerName : String,
    @JsonName("invoice_date") val invoiceDate : String,
    @JsonName("gst_details") val gstDetails : GstDetails
)
