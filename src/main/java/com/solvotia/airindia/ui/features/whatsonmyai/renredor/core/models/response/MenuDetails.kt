/*
 * Describes one menu by its code, with drinks, beverages, meals and a special instruction, all
 * nullable.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The id property reads the "_id" key.
 */
@Keep
data class MenuDetails(
    @SerializedName("_id") val id: String?,
    val menuCode: String?,
    val drinks: List<Drink>?,
    val beverages: List<Beverages>?,
    val meals: List<Meal>?,
    val specialInstruction: String?
)
