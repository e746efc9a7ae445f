package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import java.text.NumberFormat
import java.util.Locale

/**
 * Ints go through the string overload, so 1500000 becomes "15,00,000".
 */
fun formatAmountWithCommas(amount: Int): String {
    return formatAmountWithCommas(amount.toString())
}

fun formatAmountWithCommas(amount: String): String {
    val formatter = NumberFormat.getNumberInstance(Locale("en", "IN")) // Indian locale
    return formatter.format(amount.toDouble())
}

/** Receiver form used by the buy-points and activity screens. */
@JvmName("formatAmountWithCommasOf")
fun String.formatAmountWithCommas(): String = formatAmountWithCommas(this)

/** Receiver form for the points calculator's whole numbers. */
@JvmName("formatIntAmountWithCommas")
fun Int.formatAmountWithCommas(): String = formatAmountWithCommas(this)
