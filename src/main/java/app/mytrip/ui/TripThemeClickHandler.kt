/*
 * Adapts a one-argument theme callback to the two-argument one by pairing each chosen theme with
 * the trip card fixed at construction.
 */
package app.mytrip.ui

import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class TripThemeClickHandler(
    private val onThemeSelected: (MyTripCardData, CustomTripDataNew) -> Unit,
    private val tripCard: MyTripCardData
) : (CustomTripDataNew) -> Unit {
    override fun invoke(theme: CustomTripDataNew) {
        onThemeSelected(tripCard, theme)
    }
}
