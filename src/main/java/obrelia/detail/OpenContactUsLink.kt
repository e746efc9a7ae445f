/*
 * Opens the contact page, with embedding query parameters, through the link callback under a help
 * title.
 */
package obrelia.detail

class OpenContactUsLink(
    private val onOpenLink: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenLink(
            "https://www.airline.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
            "Help and feedback"
        )
    }
}
