/*
 * Holds a traveler profile that Gson fills from JSON, with each property bound to its JSON key by
 * @SerializedName and nested data classes for contacts, names, loyalty card, miles balances and
 * regulatory documents. Every property is nullable and defaults to null, so Kotlin generates a
 * no-argument constructor and absent keys stay null instead of failing parsing; readers must
 * null-check each level.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

/**
 * Properties are var so a parsed profile can be edited in place; regulatoryDetails is a list of
 * lists, so each inner list groups several RegulatoryDetail entries.
 */
data class DXProfileData(
    @SerializedName("contacts")
    var contacts: List<Contact>? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("frequentFlyerCard")
    var frequentFlyerCard: FrequentFlyerCard? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("isPrimaryTraveler")
    var isPrimaryTraveler: Boolean? = null,
    @SerializedName("names")
    var names: List<Name>? = null,
    @SerializedName("nationalityCountryCodes")
    var nationalityCountryCodes: List<String>? = null,
    @SerializedName("regulatoryDetails")
    var regulatoryDetails: List<List<RegulatoryDetail>>? = null,
    @SerializedName("milesAssetBalance")
    var milesAssetBalance: List<MilesAssetBalance>? = null
) {
    /**
     * One class carries both address and phone fields, and nothing here enforces which of them are
     * set for a given contactType.
     */
    data class Contact(
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("contactType")
        var contactType: String? = null,
        @SerializedName("countryPhoneExtension")
        var countryPhoneExtension: String? = null,
        @SerializedName("deviceType")
        var deviceType: String? = null,
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("purpose")
        var purpose: String? = null
    )

    /**
     * tierLevel and tierLevelName are separate strings, and neither is checked against the other.
     */
    data class FrequentFlyerCard(
        @SerializedName("cardNumber")
        var cardNumber: String? = null,
        @SerializedName("companyCode")
        var companyCode: String? = null,
        @SerializedName("tierLevel")
        var tierLevel: String? = null,
        @SerializedName("tierLevelName")
        var tierLevelName: String? = null
    )

    /**
     * Unlike its siblings these are val, so balances are read-only after parsing; assetValue stays
     * a String and must be parsed before any arithmetic.
     */
    data class MilesAssetBalance(
        @SerializedName("assetType")
        val assetType: String? = null,
        @SerializedName("assetValue")
        val assetValue: String? = null
    )

    data class Name(
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("nameType")
        var nameType: String? = null,
        @SerializedName("title")
        var title: String? = null
    )

    /**
     * Pairs a type label with at most one document, which may itself be null.
     */
    data class RegulatoryDetail(
        @SerializedName("regulatoryApisType")
        var regulatoryApisType: String? = null,
        @SerializedName("regulatoryDocument")
        var regulatoryDocument: RegulatoryDocument? = null
    ) {
        // expiryDate is kept as raw text, so any date comparison needs parsing by the caller.
        data class RegulatoryDocument(
            @SerializedName("documentType")
            var documentType: String? = null,
            @SerializedName("expiryDate")
            var expiryDate: String? = null,
            @SerializedName("number")
            var number: String? = null
        )
    }
}
