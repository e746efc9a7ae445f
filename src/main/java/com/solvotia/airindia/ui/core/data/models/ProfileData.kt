/*
 * Mutable traveler profile whose list fields start as empty lists rather than null.
 */
package com.solvotia.airindia.ui.core.data.models

import java.util.ArrayList

/**
 * Each new object gets its own fresh lists and FrequentFlyerCard, though any of them may still be
 * set to null.
 */
data class ProfileData(
    var isPrimaryTraveler: Boolean? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var names: ArrayList<Names>? = arrayListOf(),
    var contacts: ArrayList<Contacts>? = arrayListOf(),
    var nationalityCountryCodes: ArrayList<String>? = arrayListOf(),
    var regulatoryDetails: ArrayList<RegulatoryDetails>? = arrayListOf(),
    var frequentFlyerCard: FrequentFlyerCard? = FrequentFlyerCard()
)
