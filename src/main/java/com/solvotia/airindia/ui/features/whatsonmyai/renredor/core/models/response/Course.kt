/*
 * Describes one meal course by its name, serving instruction, category and comments, each
 * nullable.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each property to its JSON key.
 */
@Keep
data class Course(
    @SerializedName("name") val name: String?,
    @SerializedName("serveInstruction") val serveInstruction: String?,
    @SerializedName("mealCategory") val mealCategory: String?,
    @SerializedName("comments") val comments: String?
)
