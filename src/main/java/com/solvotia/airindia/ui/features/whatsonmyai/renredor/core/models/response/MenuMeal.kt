/*
 * Mutable response holder for one meal, where mealId defaults to 0 and the other fields may be
 * null.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

data class MenuMeal(
    var mealId: Int = 0,
    var menuCode: String? = null,
    var mealType: String? = null,
    var order: Int? = 0
)
