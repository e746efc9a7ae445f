/*
 * Sends onUpdate a copy of the captured tabData with lastName emptied; all other fields keep their
 * captured values.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import kotlin.jvm.internal.Lambda

class ClearLastNameAction(private val onUpdate: (SearchFlightTabData) -> Unit, private val tabData: SearchFlightTabData): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onUpdate.invoke(tabData.copy(lastName = ""))
    }
}
