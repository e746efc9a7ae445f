/*
 * Carries a pound maximum as text, which is null when the key is absent.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class ConsumeLb(

    @field:SerializedName("max")
	val max: String? = null
)
