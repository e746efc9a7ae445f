/*
 * Holds a person's optional first and last name, both null by default.
 */
package com.solvotia.airindia.ui.core.models

data class Names(
    val firstName: String? = null,
    val lastName: String? = null
)
