/*
 * Holds a document's holder name, gender, birth date and type.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Birth date and gender stay raw strings, and no format is checked here.
 */
data class RegulatoryDocument(
    @field:SerializedName("name")
    var name: Names? = null,

    @field:SerializedName("gender")
    var gender: String? = null,

    @field:SerializedName("birthDate")
    var birthDate: String? = null,

    @field:SerializedName("documentType")
    var documentType: String? = null
)
