/*
 * True only for a non-empty set whose elements are all Strings; a null element fails the check.
 */
package app.util2

fun isNonEmptyStringSet(set: Set<*>): Boolean {
    return when {
        set.isEmpty() -> {
            false
        }

        set.any { it !is String } -> {
            false
        }

        else -> {
            true
        }
    }
}
