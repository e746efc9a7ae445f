/*
 * Holds only a mutable, nullable class code read from the JSON key "code".
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class UpgradedClass(
    @SerializedName("code")
    var code: String? = null
)
