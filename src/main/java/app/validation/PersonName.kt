/*
 * Cleans, masks and checks personal names and email addresses; each function stands alone and they
 * share no state.
 */
package app.validation

fun sanitizeName(name: String): String {
    val cleaned = name.filter { it.isLetter() || it.isWhitespace() }
    // Drops leading whitespace, collapses each remaining whitespace run to one space and caps the
    // result at 50 chars, so a trailing space survives: "  Ann  Lee " becomes "Ann Lee ".
    return cleaned.replaceFirst(Regex("^\\s+"), "").replace(Regex("\\s+"), " ").take(50)
}
fun maskEmail(email: String): String {
    val atIndex = email.indexOf("@")
    if (atIndex == -1 || atIndex == 0) return email  // Invalid email

    val localPart = email.substring(0, atIndex)  // Email username before @
    val domainPart = email.substring(atIndex)    // Domain after @

    val visibleChars = when {
        localPart.length > 4 -> 4
        localPart.length > 2 -> 2
        else -> 1
    }

    val maskedPart = localPart.substring(0, visibleChars) + "X".repeat(localPart.length - visibleChars)
    return maskedPart + domainPart
}
fun validateFirstName(firstName: String , isStrict:Boolean): Boolean {
    val trimmedName = firstName.trim()
    val namePattern = "^[A-Za-z]+(\\s[A-Za-z]+)*\$"
    val regex = Regex(namePattern)

    return if (isStrict) {
        regex.matches(trimmedName) && trimmedName.length <= 50
    } else {
        // In non-strict mode, allow empty names
        trimmedName.isEmpty() || (regex.matches(trimmedName) && trimmedName.length <= 50)
    }
}

fun validateLastName(lastName: String , isStrict:Boolean): Boolean {
    val trimmedName = lastName.trim()
    val namePattern = "^[A-Za-z]+(\\s[A-Za-z]+)*\$"
    val regex = Regex(namePattern)

    // A non-empty last name is checked even in non-strict mode and must be 2 to 50 chars, so "A"
    // fails.
    return if (isStrict || trimmedName.isNotEmpty()) {
        regex.matches(trimmedName) && trimmedName.length in 2..50
    } else {
        // In non-strict mode, allow empty names (optional)
        true
    }
}
