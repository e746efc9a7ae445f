package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import com.solvotia.airindia.ui.core.helper.DateUtils

/**
 * Reformats a yyyy-MM-dd string for display as MMM dd, yyyy.
 */
fun dateConversion(date: String): String {
    return DateUtils.convertTimestampToString(
        date,
        "yyyy-MM-dd",
        "MMM dd, yyyy"
    )
        .toString()
}
