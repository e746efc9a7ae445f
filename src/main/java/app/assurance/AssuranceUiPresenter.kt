/*
 * Reacts to button image events by opening AssuranceActivity; onSuccess is the only callback with
 * a body, and every other callback is empty. AssuranceEntryButton passes an instance into the
 * FloatingButtonPresentation it builds.
 */
package app.assurance

import android.content.Intent
import app.floatingbutton.FloatingButtonPresentable
import app.floatingbutton.ImageEventListener
import app.io.AppServiceLocator
import app.lifecycle.AuthErrorDialogListener
import app.render.ContactAlertDismissAction
import com.adobe.marketing.mobile.MobileCore as T_2
import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity

class AssuranceUiPresenter : ImageEventListener {
    override fun onSuccess(presentable: FloatingButtonPresentable) {
        // The activity is started only when T_2.d() returns a non-null context.
        val context = T_2.d()
        if (context != null) {
            val intent = Intent(context, AssuranceActivity::class.java)
            // REORDER_TO_FRONT brings an existing AssuranceActivity forward instead of stacking a
            // new one, and NEW_TASK lets the start succeed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // Without a context only the logging service is looked up.
            AppServiceLocator.ServiceRegistry.instance.loggingService
        }
    }
    override fun onError(presentable: FloatingButtonPresentable) {}
    override fun onAttach(presentable: AuthErrorDialogListener) {}
    override fun onDetach(presentable: AuthErrorDialogListener) {}
    override fun onUpdate(presentable: AuthErrorDialogListener, error: ContactAlertDismissAction) {}
    override fun onDestroy(presentable: AuthErrorDialogListener) {}
}
