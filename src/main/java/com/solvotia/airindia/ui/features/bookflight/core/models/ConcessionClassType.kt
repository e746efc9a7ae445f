/*
 * Holds a pair of class type and concession type ids, both mutable, plus optional codes.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

data class ConcessionClassType(
    var classTypeId: Int = 0,
    var concessionTypeId: Int = 0,
    val classValue: String? = null,
    val cffCode: String? = null,
    val corporateCode: String? = null
)
