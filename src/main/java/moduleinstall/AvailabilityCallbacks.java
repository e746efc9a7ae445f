/*
 * Module-install callback that only handles availability replies, passing the status and response
 * together with its completer to TaskUtil.b.
 */
package moduleinstall;

import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;

public final class AvailabilityCallbacks extends ModuleInstallCallbacksDefault {
    public final Hc.k_2 completer;

    /**
     * Progress replies still throw, inherited from ModuleInstallCallbacksDefault.
     */
    public AvailabilityCallbacks(Hc.k_2 completer) {
        this.completer = completer;
    }

    @Override
    public final void onAvailability(Status status, Xb.b_2 moduleAvailabilityResponse) {
        TaskUtil.b(status, moduleAvailabilityResponse, completer);
    }
}
