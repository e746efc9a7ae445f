/*
 * Maps stored loyalty minor records to display-ready MinorData, turning every nullable source
 * value into a non-null string with "" as the fallback. The date of birth and member-since date
 * are reformatted through DateUtils using the two given patterns. Nationality codes are resolved
 * to country names through an optional country list.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.startsWithText
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import java.util.Locale

fun convertToUIModel(
    data: List<LoyaltyMinorDBModel>,
    countryList: List<CountryDetails>?
): List<MinorData> {
    // Each record yields exactly one MinorData in the same order, so an empty list gives an empty
    // list.
    return data.map {
        // The calling code gets a "+" prefix only when it lacks one: "91" becomes "+91" and "+91"
        // stays unchanged.
        MinorData(
            title = it.title ?: "",
            membershipId = it.membershipId ?: "",
            email = it.email.value ?: "",
            firstName = it.firstName.value ?: "",
            lastName = it.lastName.value ?: "",
            dob = DateUtils.convertTimestampToString(
                it.dob.value,
                "d MMM yyyy",
                "yyyy-MM-dd",
                Locale.ENGLISH
            ) ?: "",
            phone = it.phone.value ?: "",
            nationality = fetchCountryName(it, countryList),
            memberSince = DateUtils.convertTimestampToString(
                it.accountSince,
                "d MMM yyyy",
                "yyyy-MM-dd",
                Locale.ENGLISH
            ) ?: "",
            countryCode = (if (it.countryCallingCode.startsWithText(
                    "+"
                )
            ) it.countryCallingCode else "+${it.countryCallingCode}") ?: ""
        )
    }
}

private fun fetchCountryName(
    minorsDto: LoyaltyMinorDBModel,
    countryList: List<CountryDetails>?
): String {
    // Takes the first country whose code equals the minor's nationality; a null list or no match
    // gives null.
    val name = countryList?.firstOrNull { it.countryCode == minorsDto.nationality }?.countryName
    // Without a match the raw nationality is kept, so "IN" stays "IN", and a null nationality
    // becomes "".
    return name ?: minorsDto.nationality ?: ""
}
