/*
 * Carries the amount and currency as strings, plus an authorization map and an associated member.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Monetary(
    val authorization: Map<String, Any>,
    val amount : String,
    val currency : String,
    val associatedMember: AssociatedMember
)
