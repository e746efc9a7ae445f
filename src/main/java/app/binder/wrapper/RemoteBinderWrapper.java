/*
 * Wraps an IBinder given at construction as an IInterface whose asBinder returns that same binder.
 */
package app.binder.wrapper;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderWrapper implements IInterface {
    public final IBinder binder;

    public RemoteBinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
