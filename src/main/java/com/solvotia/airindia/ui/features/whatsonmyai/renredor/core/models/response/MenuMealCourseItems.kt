/*
 * Mutable response holder for one course item. The id and order default to 0, and every other
 * field, including mealCourseId, defaults to null, so a partially filled response still builds an
 * instance.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

data class MenuMealCourseItems(
    var mealCourseDetailId: Int = 0,
    var mealCourseId: Int? = null,
    var name: String? = null,
    var category: String? = null,
    var order: Int = 0,
    var type: String? = null,
    var serveInstructions: String? = null
)
