/*
 * Wraps one mutable reference string, which Gson fills from the "reference" key.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class Pnr(
    @field:SerializedName("reference")
    var reference: String? = null
)
