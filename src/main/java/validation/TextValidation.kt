package validation

/**
 * True when every character is a letter or a digit. An empty text is valid, so a field that uses
 * this as an input filter can still be cleared.
 */
fun String.isAlphaNumericValid(): Boolean = all { it.isLetterOrDigit() }
