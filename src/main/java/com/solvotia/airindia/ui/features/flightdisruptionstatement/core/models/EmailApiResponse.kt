/*
 * Holds an email call's result; each field is null unless a value is given.
 */
package com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models

data class EmailApiResponse(
    val code: String? = null,
    val message: String? = null,
    val status: String? = null,
    val hasError : Boolean? = null
)
