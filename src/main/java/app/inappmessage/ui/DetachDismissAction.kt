/*
 * Fires the presentation's stored animation-complete callback when its state is detached, one time
 * only.
 */
package app.inappmessage.ui

import app.render.RefreshFlightMapAction

/**
 * Handles view detachment and animation completion callback.
 */
internal class DetachDismissAction(private val presentation: InAppMessagePresentation) : () -> Unit {
    override fun invoke() {
        if (presentation.state == RefreshFlightMapAction.Phase.DETACHED) {
            presentation.animationCompleteCallback?.invoke()
            // Clearing it makes repeat calls do nothing.
            presentation.animationCompleteCallback = null
        }
    }
}
