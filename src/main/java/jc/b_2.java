/*
 * IInterface wrapper that returns its stored binder from asBinder; a_2.r creates it.
 */
package jc;

import android.os.IBinder;
import android.os.IInterface;

public final class b_2 implements IInterface {
    public final IBinder g;

    public b_2(IBinder g) {
        this.g = g;
    }

    @Override
    public final IBinder asBinder() {
        return this.g;
    }
}
