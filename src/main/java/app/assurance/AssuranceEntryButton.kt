/*
 * Shows a square floating image button and later swaps its picture between a connected and a
 * disconnected icon. The constructor turns a drawable into a bitmap and wraps it with a fixed size
 * and corner radius in an ImageSpec. It pairs that with an AssuranceUiPresenter in a
 * FloatingButtonPresentation and hands the result to a presentable chosen by the spec's runtime
 * type. Activity lifecycle callbacks are registered on the application before that presentable is
 * built, and updateIcon reuses the stored presentable to push new bitmaps.
 */
package app.assurance

import android.graphics.Bitmap
import app.alert.AlertPresentable
import app.context.AppContextService
import app.floatingbutton.FloatingButtonPresentable
import app.floatingbutton.FloatingButtonViewModel
import app.floatingbutton.ImageSpec
import app.graphics.DrawableBitmaps
import app.inapp.InAppMessagePresentable
import app.io.AppServiceLocator
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.AuthErrorDialogListener
import app.presentation.PresentationUtilityProvider
import app.render.AlertPresentation
import app.floatingbutton.FloatingButtonPresentation
import app.inappmessage.ui.InAppMessagePresentation
import app.res.DrawableResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AssuranceEntryButton internal constructor() {
    /**
     * Fallback 1x1 image, used both here and in updateIcon whenever no context or drawable is
     * available, so the button always has a bitmap.
     */
    private val placeholderBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private val presentation: AuthErrorDialogListener

    init {
        val appContextService = AppContextService
        var bitmap: Bitmap = placeholderBitmap
        val context = appContextService.getApplicationContext()
        if (context == null) {
            // Only the logging service is looked up; the placeholder stays in use.
            AppServiceLocator.ServiceRegistry.instance.loggingService
        } else {
            val drawable = DrawableResources.getDrawable(context, ENTRY_BUTTON_ASSETS_ICON)
            if (drawable == null) {
                AppServiceLocator.ServiceRegistry.instance.loggingService
            } else {
                bitmap = DrawableBitmaps.toBitmap(drawable)
            }
        }

        // The builder only holds the settings; its width, height and radius are copied into the
        // ImageSpec constructor below.
        val settingsBuilder = ImageSpec.Builder()
        settingsBuilder.width = ENTRY_BUTTON_SIZE
        settingsBuilder.height = ENTRY_BUTTON_SIZE
        settingsBuilder.cornerRadius = CORNER_RADIUS
        val initialGraphic: Bitmap? = bitmap
        if (initialGraphic == null) {
            throw IllegalArgumentException("Initial graphic must be set")
        }
        val imageSpec = ImageSpec(
            settingsBuilder.width,
            settingsBuilder.height,
            initialGraphic,
            settingsBuilder.cornerRadius
        )

        val presentationSpec = FloatingButtonPresentation(imageSpec, AssuranceUiPresenter())

        AppServiceLocator.ServiceRegistry.instance.uiService
        val presentationUtilityProvider = PresentationUtilityProvider()
        // Without an application the constructor throws IllegalStateException, so no instance
        // exists without one.
        val application = presentationUtilityProvider.getApplication()
            ?: throw IllegalStateException("Application is null. Please provide a valid application instance.")
        val lifecycleTracker = ActivityLifecycleTracker.instance
        // Checking and setting started under the tracker's lock means the callbacks are registered
        // only once, even if several instances are built at the same time.
        synchronized(lifecycleTracker) {
            if (!lifecycleTracker.started) {
                lifecycleTracker.started = true
                application.registerActivityLifecycleCallbacks(
                    ActivityLifecycleTracker.LifecycleCallbacks(lifecycleTracker)
                )
            }
        }

        val presentationAny: Any = presentationSpec
        // The stored presentable is what updateIcon later queries; the else branch gives it a view
        // model built from the spec's settings.
        presentation = when (presentationAny) {
            is InAppMessagePresentation -> InAppMessagePresentable(
                presentationAny,
                presentationUtilityProvider,
                ActivityLifecycleTracker.instance,
                CoroutineScope(Dispatchers.Main)
            )
            is AlertPresentation -> AlertPresentable(
                presentationAny,
                presentationUtilityProvider,
                ActivityLifecycleTracker.instance
            )
            else -> FloatingButtonPresentable(
                presentationSpec,
                FloatingButtonViewModel(presentationSpec.settings),
                presentationUtilityProvider,
                ActivityLifecycleTracker.instance
            )
        }
    }

    /**
     * Does nothing without an application context. Otherwise it loads the icon for the given
     * state, for example ENTRY_BUTTON_ASSETS_ICON_DISCONNECTED when isConnected is false. If that
     * drawable is missing it falls back to the placeholder, then passes the bitmap to the event
     * handler of the stored presentation.
     */
    fun updateIcon(isConnected: Boolean) {
        val serviceProvider = AppServiceLocator.ServiceRegistry.instance
        val context = AppContextService.getApplicationContext()

        if (context == null) {
            return
        }

        val iconId = if (isConnected) {
            ENTRY_BUTTON_ASSETS_ICON
        } else {
            ENTRY_BUTTON_ASSETS_ICON_DISCONNECTED
        }

        val drawable = DrawableResources.getDrawable(context, iconId)
        val bitmap = if (drawable == null) {
            serviceProvider.loggingService
            placeholderBitmap
        } else {
            DrawableBitmaps.toBitmap(drawable)
        }
        (presentation.getPresentation() as FloatingButtonPresentation).eventHandler.accept(bitmap)
    }

    companion object {
        private const val ENTRY_BUTTON_ASSETS_ICON_DISCONNECTED = 2131231568
        private const val ENTRY_BUTTON_ASSETS_ICON = 2131231567
        private const val ENTRY_BUTTON_SIZE = 80
        private const val CORNER_RADIUS = 10f
    }

}
