/*
 * Opens the FETCH_TICKET web view route on each call, packing the stored booking reference and
 * last name into a TTTBookingData payload.
 */
package app.mytrip.interactor

import com.solvotia.airindia.ui.features.mytrip.core.models.TTTBookingData

class ConfirmBookingWebViewLauncher(

    private val onOpenWebView: (BackNavRoute, Any) -> Unit,

    private val bookingRef: String,

    private val lastNameValue: String

) : () -> Unit {

    override fun invoke() {

        val payload =
            TTTBookingData(
                bookingRef,
                lastNameValue
            )

        onOpenWebView(
            BackNavRoute.FETCH_TICKET,
            payload
        )

    }

}
