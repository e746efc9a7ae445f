/*
 * Groups a check-in allowance by unit (kilograms, pounds or pieces), each a nested JSON object
 * that stays null when absent.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class CheckInQuantity(

    @field:SerializedName("kg")
	val kg: CheckInQuantityKg? = null,

    @field:SerializedName("lb")
	val lb: CheckInQuantityLb? = null,

    @field:SerializedName("piece")
	val piece: CheckInQuantityPiece? = null
)
