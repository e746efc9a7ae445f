/*
 * Mutable response holder for a course, with a non-null id and order that default to 0 and a
 * nullable mealId and title.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

data class MenuMealCourse(
    var mealCourseId: Int = 0,
    var mealId: Int? = null,
    var order: Int = 0,
    var title: String? = null
)
