/*
 * Shows a floating button as a non-exclusive presentation built on the settings builder it wraps.
 * At construction it registers a bitmap callback on that builder and seeds the view model's
 * graphic state. createView then renders FloatingButtonContent in a ComposeView from the shared
 * viewState, settings and view model. Dismiss and drag-offset events go back to the builder's
 * eventListener with this presentation as the argument.
 */
package app.floatingbutton

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import app.floatingbutton.ui.FloatingButtonContent
import app.presentation.PresentationUtilityProvider
import h1.t_2

class FloatingButtonPresentation(
    val floatingButton: app.render.SettingsSessionBuilder,
    val floatingButtonViewModel: FloatingButtonViewModel,
    presentationUtilityProvider: PresentationUtilityProvider,
    appLifecycleProvider: app.viewstate.AppLifecycleProvider
) : app.viewstate.BasePresentation(floatingButton, presentationUtilityProvider, appLifecycleProvider) {

    init {
        // From now on the builder sends new bitmaps through FloatingGraphicCallback, which
        // overwrites graphicState.
        floatingButton.bitmapListener = FloatingGraphicCallback(this)
        // Start with the bitmap from the button settings
        floatingButtonViewModel.graphicState.value = t_2(floatingButton.floatingButtonSettings.bitmap)
    }

    /**
     * This returns the same builder object that was passed to the base class.
     */
    override val trackedBuilder: app.render.TrackedBuilder
        get() = floatingButton
    /**
     * False lets the button appear alongside other presentations.
     */
    override val isExclusive: Boolean
        get() = false

    override fun createView(activityContext: Context): ComposeView = ComposeView(activityContext).apply {
        setContent {
            // Inside apply, this refers to the ComposeView, so the callbacks name the presentation
            // explicitly.
            FloatingButtonContent(
                contentFlow = viewState,
                config = floatingButton.floatingButtonSettings,
                viewModel = floatingButtonViewModel,
                onDismiss = { floatingButton.eventListener.onDismiss(this@FloatingButtonPresentation) },
                onOffsetChanged = {
                    floatingButton.eventListener.onOffsetChanged(this@FloatingButtonPresentation)
                })
        }
    }

    /**
     * The list of visible presentations is never consulted, so the button stays on screen whatever
     * else is shown.
     */
    override fun shouldDismissFor(visiblePresentations: ArrayList<app.viewstate.BasePresentation>): Boolean = false
}
