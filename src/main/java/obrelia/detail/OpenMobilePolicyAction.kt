/*
 * Opens the special baggage policy page. It hides the visibility, then passes a full address and
 * the policy title to the link callback.
 */
package obrelia.detail

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemDataState
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield

class OpenMobilePolicyAction(
    private val multifield: MobileObreLiaAcceptanceMultifield,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onOpenLink: (String, String) -> Unit,
    private val state: ObreLiaAemDataState,
) : () -> Unit {
    override fun invoke() {
        // When `mobileUrl` is null, nothing happens and the visibility stays unchanged.
        multifield.mobileUrl?.let {
            onVisibilityChanged(false)
            // The relative path from the card is appended to a fixed site base after a slash.
            val url = "https://www.airline.example/$it"
            // `orEmpty` keeps the title non-null when the special policy or its title is missing.
            val title = state.mobileSpecialBaggagePolicy?.mobileTitle.orEmpty()
            onOpenLink(url, title)
        }
    }
}
