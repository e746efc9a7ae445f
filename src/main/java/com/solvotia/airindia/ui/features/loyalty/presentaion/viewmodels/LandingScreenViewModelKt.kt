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

/** The activity feed sends dates as [year, month, day]; they show like the yyyy-MM-dd ones. */
fun dateConversion(date: List<Int>): String = dateConversion(date.joinToString("-") { "%02d".format(it) })
