/*
 * Groups eight required GST fields, each kept as text rather than as a number.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class GstDetails(
    val cgst: String,
    val sgst: String,
    val igst: String,
    val gst: String,
    val cess: String,
    val gstincentive: String,
    val gstpct: String,
    val gstin: String
)
