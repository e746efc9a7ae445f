/*
 * Holds one meal's name, type and serving instruction; all three are nullable and default to null.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model

data class CuisinesDetails(
    var mealName: String? = null,
    var mealType: String? = null,
    val serveInstruction: String? = null
) {
    override fun toString(): String =
        "CuisinesDetails(mealName=$mealName, mealType=$mealType, serveInstruction=$serveInstruction)"
}
