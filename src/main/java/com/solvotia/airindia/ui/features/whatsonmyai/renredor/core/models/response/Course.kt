package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class Course(
    @JsonName("name") val name: String?,
    @JsonName("serveInstruction") val serveInstruction: String?,
    @JsonName("mealCategory") val mealCategory: String?,
    @JsonName("comments") val comments: String?
)
