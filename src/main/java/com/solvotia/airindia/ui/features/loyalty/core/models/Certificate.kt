/*
 * Wraps one required, non-null Authorization value named authorization.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Certificate(
    val authorization: Authorization
)
