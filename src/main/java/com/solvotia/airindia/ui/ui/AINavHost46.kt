/*
 * Takes a country code and phone number and discards both, returning right away.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda

// No-op callback.
object AINavHost46 :
    Lambda<Unit>(
        2
    ),
    (String, String) -> Unit {
    override fun invoke(
        countryCode: String,
        phoneNumber: String,
    ) {
    }
}
