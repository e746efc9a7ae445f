/*
 * Opens the checked baggage allowance page through the link callback, passing a fixed address and
 * title.
 */
package obrelia.detail

class OpenCheckedBaggageLink(
    private val onOpenLink: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenLink(
            "https://www.airline.example/in/en/travel-information/baggage-guidelines/checked-baggage-allowance.html",
            "Checked in baggage allowance"
        )
    }
}
