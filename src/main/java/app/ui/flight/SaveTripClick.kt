/*
 * Save-button click handler that records an analytics link click, then passes back the selected
 * trip renamed to the edited title, or null when that trip's id is 10.
 */
package app.ui.flight

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import kotlin.jvm.internal.Lambda

internal class SaveTripClick(
    context: Context,
    private val trips: List<CustomTripDataNew>?,
    private val onTripSelected: Function1<CustomTripDataNew?, Unit>,
    private val selectionState: MutableIntState,
    private val editedTitleState: MutableState<String>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            "Trip Personalisation",
            "Trip Personalisation - Save",
            null,
            null
        )
        // When trips is non-null, selectionState.intValue must be a valid index into it, since get
        // throws otherwise.
        val selectedTrip = trips?.get(selectionState.intValue)

        if (selectedTrip?.id == 10) {
            onTripSelected.invoke(null)
        } else {
            // If trips is null, selectedTrip will also be null, so this `let` block won't execute.
            trips?.get(selectionState.intValue)?.let { selectedTrip ->
                // Here, 'selectedTrip' is a non-null CustomTripDataNew
                val updatedTrip = selectedTrip.copy(customTitle = editedTitleState.value)
                // copy changes only customTitle and takes the edited text as it is, even when
                // empty.
                onTripSelected.invoke(updatedTrip)
            }
        }
    }
}
