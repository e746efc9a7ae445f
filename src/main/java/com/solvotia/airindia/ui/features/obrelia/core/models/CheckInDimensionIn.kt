/*
 * Holds a dimension total read from JSON as nullable text; it stays null when the key is absent.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInDimensionIn(

    @field:SerializedName("total")
	val total: String? = null
)
