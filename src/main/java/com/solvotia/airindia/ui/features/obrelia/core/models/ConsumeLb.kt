package com.solvotia.airindia.ui.features.obrelia.core.models

import ye.JsonName

/**
 * max is a String that callers must parse; it defaults to null.
 */
data class ConsumeLb(

    @field:JsonName("max")
	val max: String? = null
)
