/*
 * Google Play services client for the interface named by x, bound through the action returned by
 * y. r wraps the returned binder in b_2, u hands out the Bundle built in the constructor, and p
 * decides its answer from values read through V.
 */
package jc;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import Tb.w_2;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class a_2 extends GmsClient {
    public final Bundle Y;

    public a_2(Context context, Looper looper, ClientSettings clientSettings, Lb.c_2 options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        this.Y = options == null ? new Bundle() : new Bundle((Bundle) null);
    }

    @Override
    public final Bundle u() {
        // The same Bundle instance is returned on every call.
        return this.Y;
    }

    @Override
    public final int l() {
        return 12451000;
    }

    @Override
    public final boolean p() {
        // p is true only when V.a holds an account with a non-empty name, the V.d lookup under
        // Lb.b_2.a gives null, and V.b is non-empty; with no account or an empty name it returns
        // false.
        Account account = V.a;

        String accountName;
        if (account != null) {
            accountName = account.name;
        } else {
            accountName = null;
        }

        if (!TextUtils.isEmpty(accountName)) {
            w_2 apiSettings = (w_2) V.d.get(Lb.b_2.a);

            if (apiSettings != null) {
                throw null;
            }

            return !V.b.isEmpty();
        } else {
            return false;
        }
    }

    @Override
    public final String x() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String y() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            // queryLocalInterface returns an in-process implementation registered under this
            // descriptor, which is reused when it is already a b_2; otherwise the raw binder is
            // wrapped.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            return localInterface instanceof b_2 ? (b_2) localInterface : new b_2(iBinder);
        }
    }

    @Override
    public final boolean B() {
        return true;
    }
}
