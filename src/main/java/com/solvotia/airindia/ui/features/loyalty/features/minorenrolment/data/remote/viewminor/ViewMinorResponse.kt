/*
 * Maps the JSON reply that lists minors: the top-level responsePayload object wraps a data array,
 * and each array entry becomes one Data record. Every level is nullable, so callers must handle a
 * missing payload, a missing list or missing fields.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor

import com.google.gson.annotations.SerializedName

data class ViewMinorResponse(
    @SerializedName("responsePayload")
    val responseData : ListDate?
){
    data class ListDate(
        @SerializedName("data")
        val data : List<Data>?
    )

    /**
     * The Kotlin property phone is filled from the JSON key phoneNumber.
     */
    data class Data(
       @SerializedName("title")
        val title : String?,
        @SerializedName("membershipId")
        val membershipId : String?,
        @SerializedName("email")
        val email : String?,
        @SerializedName("firstname")
        val firstname : String?,
        @SerializedName("lastname")
        val lastname : String?,
        @SerializedName("dob")
        val dob : String?,
        @SerializedName("phoneNumber")
        val phone : String?,
        @SerializedName("countryCallingCode")
        val countryCallingCode : String?,
        @SerializedName("nationality")
        val nationality : String?,
        @SerializedName("accountSince")
        val accountSince : String?,
        @SerializedName("userId")
        val userId : String?
    )
}
