/*
 * Binder interface for module-install replies: one callback for availability and one for install
 * progress, each with a Status.
 */
package moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ModuleInstallCallbacks extends IInterface {
    public void onAvailability(Status status, Xb.b_2 moduleAvailabilityResponse);

    public void onProgress(Status status, Xb.d_2 moduleInstallProgressState);
}
