package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import com.solvotia.airindia.ui.core.helper.DateUtils

/**
 * Reformats a date shown as MMM dd, yyyy into yyyy-MM-dd (convertTimestampToString takes the output
 * format before the input one).
 */
fun dateConversion(date: String): String {
    return DateUtils.convertTimestampToString(
        date,
        "yyyy-MM-dd",
        "MMM dd, yyyy"
    )
        .toString()
}

/** The activity feed sends dates as [year, month, day]; they show as MMM dd, yyyy. */
fun dateConversion(date: List<Int>): String =
    DateUtils.convertTimestampToString(date.joinToString("-"), "MMM dd, yyyy", "yyyy-MM-dd").orEmpty()
