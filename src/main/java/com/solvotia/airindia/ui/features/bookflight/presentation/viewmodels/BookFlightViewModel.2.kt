package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import androidx.lifecycle.ViewModel

class BookFlightViewModel(val aiDataStore: PreferenceStore) : ViewModel() {

    // Builds the booking form data map from the store, the flight parameters and the member's profile.
    private fun getBookFlightDxFormData(
        params: BookFlightMarketingResponse.ResponsePayload.Params?,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
    ): Map<String, String?> {
        // The site country always comes from the stored default, not from the flight params.
        var countryCode = aiDataStore.defaultCountryCode

        // Gender matches case-insensitively, so "male" and "Male" both give "M"; null or any other
        // value gives an empty string, never null.
        val gender = when (
            memberShipData?.individual?.identity?.gender
                ?.uppercase()
        ) {
            "MALE" -> "M"
            "FEMALE" -> "F"
            else -> ""
        }

        // Values may be null; with null params or membership data, every field read from them maps
        // to null rather than being dropped. The birth date is reformatted from "yyyyMMddHHmmss"
        // to "yyyy-MM-dd", e.g. "19900115000000" becomes "1990-01-15", and a missing date is
        // passed on as an empty string. Only the first nationality, phone, email, address and
        // loyalty award are used.
        return mapOf(
            Pair("COUNTRY_SITE", countryCode),
            Pair("NATIONALITY_1", memberShipData
                ?.individual
                ?.identity
                ?.nationalities
                ?.firstOrNull()),
            Pair(
                "embedded", "true"
            ),
            Pair("postMessagesAPIVersion", "2.0"),
            Pair("LANGUAGE", params?.LANGUAGE),
            Pair("SITE", params?.SITE),
            Pair("ENC", params?.ENC),
            Pair("EMBEDDED_TRANSACTION", params?.EMBEDDEDTRANSACTION),
            Pair("ENCT", params?.ENCT),
            Pair("DIRECT_LOGIN", "YES"),
            Pair("PREF_AIR_FREQ_NUMBER_1_1",
                memberShipData?.membershipId),
            Pair("DATE_OF_BIRTH_1",
                DateUtils.convertTimestampToString(
                    timestamp = "${memberShipData?.individual?.identity?.birthDate?:""}",
                    inputFormat = "yyyyMMddHHmmss",
                    outputFormat = "yyyy-MM-dd"
                )),
            Pair("TITLE",
                memberShipData?.individual?.identity?.name?.romanized?.title),
            Pair("CONTACT_POINT_MOBILE_1_OC",
                memberShipData?.contact?.phones?.firstOrNull()?.countryCallingCode),
            Pair("PASSWORD_2", "amadeus"),
            Pair("SO_SITE_ENABLE_ERR_REDIRECT", "FALSE"),
            Pair("PREF_AIR_FREQ_MILES_1_1", memberShipData?.loyaltyAward?.firstOrNull()?.amount),
            Pair("NATIONALITY", memberShipData?.contact?.addresses?.firstOrNull()?.countryCode),
            Pair("FIRST_NAME_1", memberShipData?.individual?.identity?.name?.romanized?.firstName),
            Pair("MRCVI", AIUtils.getApplicationNumber()),
            Pair("PASSWORD_1", "amadeus"),
            Pair("PREF_AIR_FREQ_AIRLINE_1_1", "AI"),
            Pair("CONTACT_POINT_EMAIL_1",
                memberShipData?.contact?.emails?.firstOrNull()?.address),
            Pair("CONTACT_POINT_MOBILE", memberShipData?.contact?.phones?.firstOrNull()?.number),
            Pair("NUMBER_OF_PROFILES", "1"),
            Pair("PREF_AIR_FREQ_LEVEL_1_1", "SEC"),
            Pair("PAYMENT_TYPE", "CC"),
            Pair("GENDER_1", gender),
            Pair("LAST_NAME_1", memberShipData?.individual?.identity?.name?.romanized?.lastName),
            Pair("USER_ID", memberShipData?.membershipId),
        )
    }

}
