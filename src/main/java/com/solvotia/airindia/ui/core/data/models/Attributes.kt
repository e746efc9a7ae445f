/*
 * Serializable record whose fields all default to null when missing from input.
 */
package com.solvotia.airindia.ui.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Attributes(
    val created: Int?=null,
    val enabled: Boolean?=null,
    val recoverableDays: Int?=null,
    val recoveryLevel: String?=null,
    val updated: Int?=null
)
