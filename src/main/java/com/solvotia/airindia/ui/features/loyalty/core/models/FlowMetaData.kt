/*
 * Carries one optional id string, which stays null when none is given.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class FlowMetaData(
    val id: String? = null,
)
