/*
 * Module-install callback that only handles progress replies, passing the status and progress
 * state with its completer to TaskUtil.b.
 */
package moduleinstall;

import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;

public final class ProgressCallbacks extends ModuleInstallCallbacksDefault {
    public final Hc.k_2 completer;

    /**
     * Availability replies still throw, inherited from ModuleInstallCallbacksDefault.
     */
    public ProgressCallbacks(Hc.k_2 completer) {
        this.completer = completer;
    }

    @Override
    public final void onProgress(Status status, Xb.d_2 moduleInstallProgressState) {
        TaskUtil.b(status, moduleInstallProgressState, completer);
    }
}
