/*
 * Pairs two nested objects read from the JSON keys by and via.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class LastModified (

    val by : By3,
    val via : Via2
)
