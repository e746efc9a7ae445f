/*
 * Gson maps the key code to this mutable, nullable string, which defaults to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class BookedCabinClass (
    @SerializedName("code")
    var code:String? = null
)
