package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.JsonName

/**
 * The pound value is a String, not a number; null when absent.
 */
data class CheckInQuantityLb(

    @field:JsonName("value")
	val value: String? = null
)
