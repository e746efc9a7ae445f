/*
 * Opens the cabin baggage guidelines page through the link callback, passing a fixed address and
 * title.
 */
package obrelia.detail

class OpenCabinBaggageLink(
    private val onOpenLink: (String, String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOpenLink(
            "https://www.airline.example/in/en/travel-information/baggage-guidelines/cabin-baggage.html",
            "Cabin baggage allowance"
        )
    }
}
