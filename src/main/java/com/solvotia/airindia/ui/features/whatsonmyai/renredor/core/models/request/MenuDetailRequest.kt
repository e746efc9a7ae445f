/*
 * Carries the menu code for a menu detail request.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request

data class MenuDetailRequest(
    val menuCode: String
)
