/*
 * Converts one minor record from the view-minor reply into the local LoyaltyMinorDBModel, and
 * drops records that have no usable user id.
 */
@file:JvmName("ViewMinorResponseKt")

package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.DecryptedString
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel

fun ViewMinorResponse.Data.toLoyaltyMinorDBModel(): LoyaltyMinorDBModel? {

    // A null, empty or whitespace-only userId yields null, so a list mapped with mapNotNull keeps
    // only records with a user id.
    return if(!userId.isNullOrBlank()){
        // Email, first name, last name, dob and phone are wrapped in DecryptedString, while the
        // other fields are copied unchanged.
        LoyaltyMinorDBModel(
            userId = userId,
            title = title,
            membershipId = membershipId,
            email = DecryptedString(email),
            firstName = DecryptedString(firstname),
            lastName = DecryptedString(lastname),
            dob = DecryptedString(dob),
            phone = DecryptedString(phone),
            nationality = nationality,
            accountSince = accountSince,
            countryCallingCode=countryCallingCode
        )
    }else null
}
