package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import android.annotation.SuppressLint
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * True when either airport is missing or the codes differ, so a route can proceed until both ends
 * match.
 */
fun isAirportSelectionValid(first: AirportDetails?, second: AirportDetails?): Boolean {
    return first == null || second == null || first.airportCode != second.airportCode
}

/**
 * Accepts strings made only of letters or digits, using Unicode categories. An empty string passes
 * because all() is true on no characters.
 */
fun validateBookingReference(number: String): Boolean {
    return number.all { it.isLetter() } || number.all { it.isLetterOrDigit() }
}

/**
 * Strict yyyy-MM-dd parsing: with lenient off, out-of-range fields such as month 13 fail.
 * parse(String) reads only a leading match, so trailing text still passes.
 */
@SuppressLint("SimpleDateFormat")
fun validateDateField(date: String): Boolean {
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    format.isLenient = false
    return try {
        format.parse(date)
        true
    } catch (e: ParseException) {
        false
    }
}
