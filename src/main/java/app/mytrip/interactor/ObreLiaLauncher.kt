/*
 * Opens the BAGGAGE_ALLOWANCE route with a screen string that carries the PNR and the processed
 * last name as query parameters.
 */
package app.mytrip.interactor

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

class ObreLiaLauncher(

    private val tripDetail: MyTripDetailData,

    private val onOpenWebView: (BackNavRoute, Any) -> Unit


) : () -> Unit {

    override fun invoke() {

        val pnr = tripDetail.tripsData.pnr.orEmpty()

        val last =
            AIUtils.getDecryptedString(
                tripDetail.tripsData.myTripData?.lastName.orEmpty()
            ) ?: ""

        // A PNR of AB12CD and a last name of XY give
        // baggage_allowance_detail_screen?pnr=AB12CD&lastName=XY, with both values inserted as
        // they are.
        val screen =
            "baggage_allowance_detail_screen?" +
                listOf(
                    "pnr=$pnr",
                    "lastName=$last"
                ).joinToString("&")

        onOpenWebView(BackNavRoute.BAGGAGE_ALLOWANCE, screen)

    }

}
