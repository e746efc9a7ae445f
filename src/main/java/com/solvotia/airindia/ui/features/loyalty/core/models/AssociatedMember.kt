/*
 * Wraps one non-null membership ID string with no default, so callers must supply it.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class AssociatedMember(
    val membershipId: String
)
