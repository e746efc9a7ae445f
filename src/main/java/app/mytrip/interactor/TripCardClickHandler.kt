/*
 * Adapts a two-argument trip card click to the three-argument onTripCardClick. It passes the card
 * and custom data unchanged and always gives false as the third, pre-trip Boolean.
 */
package app.mytrip.interactor

import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class TripCardClickHandler(

    private val onTripCardClick: (MyTripCardData, CustomTripDataNew?, Boolean) -> Unit


) : (MyTripCardData, CustomTripDataNew?) -> Unit {

    override fun invoke(myTripCardData: MyTripCardData, ctdn: CustomTripDataNew?) {

        val isFromPreTrip = false
        onTripCardClick.invoke(myTripCardData, ctdn, isFromPreTrip)

    }

}
