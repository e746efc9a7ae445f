/*
 * Holds one mutable code string, which Gson maps from the JSON key "code".
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class PnrBookedClass(
    @field:SerializedName("code")
    var code: String? = null
)
