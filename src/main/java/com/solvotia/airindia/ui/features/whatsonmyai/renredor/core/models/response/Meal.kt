/*
 * Groups a meal's course lists under string keys, next to its meal type.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep

@Keep
data class Meal(
    val mealType: String?,
    val courses: Map<String, List<Course>>?
)
