/*
 * Holds a serializable key response; every field is nullable and defaults to null.
 */
package com.solvotia.airindia.ui.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class OCPKeyResponse(
    val value: String? = null,
    val id: String? = null,
    val attributes: Attributes? = null,
    val tags: Tags? = null
)
