/*
 * Selector that reads a card's mobile image logo, typed only as Any.
 */
package obrelia.detail

import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield

internal object MobileImageLogoSelector : (BaggageFrCardMultifield) -> Any? {
    override fun invoke(multifield: BaggageFrCardMultifield): Any? {
        return multifield.mobileImageLogo
    }
}
