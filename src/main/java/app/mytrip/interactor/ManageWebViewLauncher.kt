/*
 * Opens the FLIGHT_HISTORY web view with a Triple of PNR, processed last name and flowTag. A null
 * PNR becomes an empty string, and a null last name reaches AIUtils.getDecryptedString as an empty
 * string.
 */
package app.mytrip.interactor

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

class ManageWebViewLauncher(

    private val onOpenWebView: (BackNavRoute, Any) -> Unit,

    private val tripDetail: MyTripDetailData,

    private val flowTag: String

) : () -> Unit {

    override fun invoke() {

        val pnr = tripDetail.tripsData.pnr.orEmpty()

        val last = AIUtils.getDecryptedString(
            tripDetail.tripsData.myTripData?.lastName.orEmpty()
        )

        val payload = Triple(pnr, last, flowTag)
        onOpenWebView(BackNavRoute.FLIGHT_HISTORY, payload)

    }

}
