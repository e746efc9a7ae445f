package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * gender and birthDate are kept as raw strings; nothing here parses them.
 */
data class RegulatoryDocument(
    @field:JsonName("name")
    var name: Names? = null,

    @field:JsonName("gender")
    var gender: String? = null,

    @field:JsonName("birthDate")
    var birthDate: String? = null,

    @field:JsonName("documentType")
    var documentType: String? = null
)
