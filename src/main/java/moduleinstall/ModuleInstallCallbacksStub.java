/*
 * Decodes incoming binder transactions for the module-install callbacks and forwards them to
 * onAvailability or onProgress. Transaction code 1 carries a Status and an Xb.b_2, and code 2
 * carries a Status and an Xb.d_2. Codes 3 and 4 are read and then rejected, and any other code is
 * reported as unhandled.
 */
package moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class ModuleInstallCallbacksStub extends lc.b_2 implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Each branch reads its arguments in order, then passes the parcel to lc.c_2.b before acting
     * on them.
     */
    @Override
    public final boolean W1(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Status status = (Status) lc.c_2.a(parcel, Status.CREATOR);
                    Xb.c_2 moduleInstallIntentResponse = (Xb.c_2) lc.c_2.a(parcel, Xb.c_2.CREATOR);
                    lc.c_2.b(parcel);
                    // Code 3 reads a Status and an Xb.c_2 but has no callback, so it always
                    // throws.
                    throw new UnsupportedOperationException();
                }
                if (i != 4) {
                    // Any code outside 1 to 4 returns false; code 4 reads only a Status and then
                    // throws.
                    return false;
                }
                Status status = (Status) lc.c_2.a(parcel, Status.CREATOR);
                lc.c_2.b(parcel);
                throw new UnsupportedOperationException();
            }
            Status status = (Status) lc.c_2.a(parcel, Status.CREATOR);
            Xb.d_2 moduleInstallProgressState = (Xb.d_2) lc.c_2.a(parcel, Xb.d_2.CREATOR);
            lc.c_2.b(parcel);
            // Codes 1 and 2 are the only ones that reach a callback and return true.
            onProgress(status, moduleInstallProgressState);
            return true;
        }
        Status status = (Status) lc.c_2.a(parcel, Status.CREATOR);
        Xb.b_2 moduleAvailabilityResponse = (Xb.b_2) lc.c_2.a(parcel, Xb.b_2.CREATOR);
        lc.c_2.b(parcel);
        onAvailability(status, moduleAvailabilityResponse);
        return true;
    }
}
