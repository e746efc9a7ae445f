package app.mytrip.interactor

/**
 * isLetterOrDigit follows Unicode, so non-Latin letters and digits pass. An empty string returns
 * true.
 */
fun isAlphanumeric(number: String): Boolean {
    return number.all { it.isLetterOrDigit() }
}

/**
 * An empty string returns true, and Unicode digits from any script pass.
 */
fun isDigitsOnly(number: String): Boolean {
    return number.all { it.isDigit() }
}

fun isValidLastName(lastName: String): Boolean {
    // For example, "O'NEIL" and "VAN DAM" match, "VAN  DAM" does not, and the only trailing
    // character allowed is a single space.
    val pattern =
        "^$|^(?=.{0,25}\$)[A-Za-z]+([ '-][A-Za-z]+)*[ ]?\$" // 0 to 25 alphabets, single space, hyphen, or apostrophe
    return lastName.matches(pattern.toRegex())
}
