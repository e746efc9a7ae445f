package app.inappmessage.ui

import kotlinx.coroutines.internal.ContextScope as f_2
import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.presentation.PresentationUtilityProvider
import app.render.TrackedBuilder
import app.render.TypeKeyA
import app.render.TypeKeyG
import app.viewstate.AppLifecycleProvider
import app.viewstate.BasePresentation
import java.util.ArrayList

/**
 * Implementation of In App Message presentation.
 *
 * Handles the display, interaction, and cleanup of in app message content.
 *
 * @property inAppMessage The in app message domain model
 * @param presentationUtilityProvider Provider for presentation utilities
 * @param appLifecycleProvider Provider for app lifecycle information
 * @param mainScope Scope for coroutines evaluating the script
 */
class InAppMessagePresentation(
    val inAppMessage: TypeKeyG,
    presentationUtilityProvider: PresentationUtilityProvider,
    appLifecycleProvider: AppLifecycleProvider,
    mainScope: f_2
) : BasePresentation(inAppMessage, presentationUtilityProvider, appLifecycleProvider) {
    /**
     * Script handlers start empty, and mainScope becomes the scope for script coroutines.
     */
    private val scriptState = ScriptState(mainScope = mainScope)

    /**
     * Set through setOnAnimationComplete, and cleared by DetachDismissAction once it has run after
     * detachment.
     */
    var animationCompleteCallback: (() -> Unit)? = null

    override fun getPresentation() = inAppMessage

    // True when an in-app message or a TypeKeyA presentation is already visible
    override fun isBlocking(visiblePresentations: ArrayList<TrackedBuilder>): Boolean {
        return visiblePresentations.any { it is TypeKeyG || it is TypeKeyA }
    }

    override fun setOnAnimationComplete(onAnimationComplete: () -> Unit) {
        animationCompleteCallback = onAnimationComplete
    }

    override fun isDismissable(): Boolean {
        return true
    }

    /**
     * Each call builds a new ComposeView that fills its parent, so callers get a fresh view per
     * activity context.
     */
    override fun createView(activityContext: Context): ComposeView {
        val composeView = ComposeView(activityContext)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        
        composeView.setContent {
            // Each action gets this presentation rather than the view, so it reads and updates
            // presentation state such as the animation callback.
            InAppMessageView(
                presentationStateManager = presentationStateManager,
                inAppMessageSettings = inAppMessage.settings,
                onCreated = AEyeViewModel(this),
                onDisposed = DetachDismissAction(this),
                onBackPressed = BackPressAction(this),
                onGestureDetected = GestureAction(this)
            )
        }
        
        return composeView
    }
}
