package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any unset value stays null. Readers must handle null for each field and for each list.
 */
data class DXProfileData(
    @b_2("contacts")
    var contacts: List<Contact>? = null,
    @b_2("dateOfBirth")
    var dateOfBirth: String? = null,
    @b_2("frequentFlyerCard")
    var frequentFlyerCard: FrequentFlyerCard? = null,
    @b_2("gender")
    var gender: String? = null,
    @b_2("isPrimaryTraveler")
    var isPrimaryTraveler: Boolean? = null,
    @b_2("names")
    var names: List<Name>? = null,
    @b_2("nationalityCountryCodes")
    var nationalityCountryCodes: List<String>? = null,
    @b_2("regulatoryDetails")
    var regulatoryDetails: List<List<RegulatoryDetail>>? = null,
    @b_2("milesAssetBalance")
    var milesAssetBalance: List<MilesAssetBalance>? = null
) {
    data class Contact(
        @b_2("address")
        var address: String? = null,
        @b_2("category")
        var category: String? = null,
        @b_2("contactType")
        var contactType: String? = null,
        @b_2("countryPhoneExtension")
        var countryPhoneExtension: String? = null,
        @b_2("deviceType")
        var deviceType: String? = null,
        @b_2("number")
        var number: String? = null,
        @b_2("purpose")
        var purpose: String? = null
    )

    data class FrequentFlyerCard(
        @b_2("cardNumber")
        var cardNumber: String? = null,
        @b_2("companyCode")
        var companyCode: String? = null,
        @b_2("tierLevel")
        var tierLevel: String? = null,
        @b_2("tierLevelName")
        var tierLevelName: String? = null
    )

    /**
     * Unlike the other nested types, both properties are val and cannot be reassigned after
     * construction. assetValue is a String, so numeric use needs parsing that copes with null or
     * non-numeric text.
     */
    data class MilesAssetBalance(
        @b_2("assetType")
        val assetType: String? = null,
        @b_2("assetValue")
        val assetValue: String? = null
    )

    data class Name(
        @b_2("firstName")
        var firstName: String? = null,
        @b_2("lastName")
        var lastName: String? = null,
        @b_2("nameType")
        var nameType: String? = null,
        @b_2("title")
        var title: String? = null
    )

    /**
     * DXProfileData.regulatoryDetails holds these as a list of lists, so each inner list groups
     * its own entries.
     */
    data class RegulatoryDetail(
        @b_2("regulatoryApisType")
        var regulatoryApisType: String? = null,
        @b_2("regulatoryDocument")
        var regulatoryDocument: RegulatoryDocument? = null
    ) {
        data class RegulatoryDocument(
            @b_2("documentType")
            var documentType: String? = null,
            @b_2("expiryDate")
            var expiryDate: String? = null,
            @b_2("number")
            var number: String? = null
        )
    }
}
