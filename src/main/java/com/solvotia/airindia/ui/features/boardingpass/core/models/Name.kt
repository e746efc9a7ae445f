/*
 * Holds name parts as nullable strings, like PaxName but without SerializedName tags.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Name(
    val firstName: String?,
    val lastName: String?,
    val nameType: String?,
    val title: String?
)
