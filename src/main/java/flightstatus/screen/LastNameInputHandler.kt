/*
 * Accepts typed last-name text only if isValidLastName passes and the text has at most 25
 * characters, then stores it uppercased, so "abc" becomes "ABC". Rejected input leaves lastName
 * unchanged.
 */
package flightstatus.screen

import app.mytrip.interactor.isValidLastName
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import kotlin.jvm.internal.Lambda

class LastNameInputHandler(private val onUpdate: (SearchFlightTabData) -> Unit, private val tabData: SearchFlightTabData): Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val raw = p1
        if (isValidLastName(raw) && raw.length <= 25) {
            onUpdate.invoke(tabData.copy(lastName = raw.uppercase()))
        }
    }
}
