/*
 * Links a concession type to a category through categoryId, and both ids default to zero.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

data class ConcessionTypeEntity(
    var id: Int = 0,
    var categoryId: Int = 0,
    val concessionTypeName: String? = null,
    val concessionCode: String? = null,
)
