/*
 * Base callback class that binds the module-install callbacks descriptor to the stub and makes
 * both callbacks throw UnsupportedOperationException. Subclasses override only the reply they
 * expect, so any other reply fails loudly.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;

public class ModuleInstallCallbacksDefault extends ModuleInstallCallbacksStub {
    public ModuleInstallCallbacksDefault() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
    }

    @Override
    public void onAvailability(Status status, Xb.b_2 moduleAvailabilityResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onProgress(Status status, Xb.d_2 moduleInstallProgressState) {
        throw new UnsupportedOperationException();
    }
}
