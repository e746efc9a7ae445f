/*
 * Model of an image and title; without annotations, Gson matches the property names directly.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

data class Items(
    val image: String?,
    val title: String?
)
