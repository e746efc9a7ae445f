/*
 * Immutable value type for one rule consequence with optional detail map.
 */
package app.rules

data class RuleConsequence(
    val id: String,
    val type: String,
    val detail: Map<String, Any>?
)
