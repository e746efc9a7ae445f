package app.auth.signin

/**
 * Opens the loyalty club support URL via the provided [onOpenUrl].
 */
internal class OpenSupportUrlListener(
    private val onOpenUrl: (String) -> Unit
) : (String) -> Unit {
    /**
     * The argument is unused; every call opens the same fixed support URL.
     */
    override fun invoke(it: String) {
        onOpenUrl(
            "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
        )
    }
}
