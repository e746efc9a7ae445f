/*
 * Accepts input only if isAlphanumeric passes and it has at most six characters, storing it
 * uppercased, so "ab12cd" becomes "AB12CD". A seventh character drops the whole edit.
 */
package flightstatus.screen

import app.mytrip.interactor.isAlphanumeric
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import kotlin.jvm.internal.Lambda

class PnrInputHandler(private val onUpdate: (SearchFlightTabData) -> Unit, private val tabData: SearchFlightTabData): Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val raw = p1
        if (isAlphanumeric(raw) && raw.length <= 6) {
            onUpdate.invoke(tabData.copy(ticketNumberOrPNR = raw.uppercase()))
        }
    }
}
