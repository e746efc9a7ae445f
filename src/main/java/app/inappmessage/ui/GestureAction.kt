package app.inappmessage.ui

import kotlinx.coroutines.launch

/**
 * Handles gestures detected on the in-app message view.
 */
internal class GestureAction(private val presentation: InAppMessagePresentation) : (FlightStatusViewModel) -> Unit {
    override fun invoke(gesture: FlightStatusViewModel) {
        // Dismissal is launched as a coroutine in the presentation's scope rather than run inside
        // this call.
        presentation.scope.launch { presentation.dismiss() }
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
