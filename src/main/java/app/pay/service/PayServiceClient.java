/*
 * Describes to the GmsClient connection machinery how to reach the pay service: the bind action,
 * the service descriptor, the minimum Google Play services version and the features it may offer.
 * Both an account and Google Play are required. Once a binder arrives, createServiceInterface
 * turns it into a PayServiceProxy, reusing a same-process PayServiceProxy when queryLocalInterface
 * yields one.
 */
package app.pay.service;

import app.parcel.PayFeatures;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class PayServiceClient extends GmsClient {
    @Override
    public final boolean requiresAccount() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Feature list handed to the connection framework; it includes PayFeatures.g, which
        // PayClient.requestPaymentInfo requires, and every entry of ThirdPartyPayServiceClient's
        // list.
        return new Feature[]{PayFeatures.a, PayFeatures.b, PayFeatures.R, PayFeatures.d, PayFeatures.e, PayFeatures.f, PayFeatures.g, PayFeatures.h, PayFeatures.i, PayFeatures.j, PayFeatures.k,
                PayFeatures.l, PayFeatures.m, PayFeatures.n, PayFeatures.p, PayFeatures.o, PayFeatures.q, PayFeatures.u, PayFeatures.t, PayFeatures.c, PayFeatures.v, PayFeatures.w, PayFeatures.x, PayFeatures.z,
                PayFeatures.A, PayFeatures.D, PayFeatures.B, PayFeatures.C, PayFeatures.F, PayFeatures.E, PayFeatures.I, PayFeatures.J, PayFeatures.K, PayFeatures.L, PayFeatures.M, PayFeatures.N, PayFeatures.O,
                PayFeatures.Q, PayFeatures.S, PayFeatures.T, PayFeatures.U, PayFeatures.V, PayFeatures.W, PayFeatures.G, PayFeatures.X, PayFeatures.Y, PayFeatures.Z, PayFeatures.a0, PayFeatures.b0,
                PayFeatures.d0, PayFeatures.e0, PayFeatures.f0, PayFeatures.y, PayFeatures.r, PayFeatures.g0, PayFeatures.H, PayFeatures.P, PayFeatures.h0, PayFeatures.i0, PayFeatures.j0, PayFeatures.k0,
                PayFeatures.m0, PayFeatures.l0, PayFeatures.n0, PayFeatures.o0, PayFeatures.s, PayFeatures.p0, PayFeatures.q0, PayFeatures.r0, PayFeatures.s0, PayFeatures.t0, PayFeatures.u0,
                PayFeatures.w0, PayFeatures.v0, PayFeatures.c0, PayFeatures.x0, PayFeatures.y0, PayFeatures.z0, PayFeatures.A0};
    }

    @Override
    public final int getMinApkVersion() {
        // Connection is refused when the installed Google Play services reports an older version
        // than this; the third-party client uses the same value.
        return 17895000;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        // Same literal as the one queried and given to PayServiceProxy in createServiceInterface;
        // changing one without the other makes them disagree.
        return "com.google.android.gms.pay.internal.IPayService";
    }

    @Override
    @NonNull
    public final String getStartAction() {
        return "com.google.android.gms.pay.service.BIND";
    }

    @Override
    public final boolean requiresGooglePlay() {
        return true;
    }

    public PayServiceClient(Context context, Looper looper, int id, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, id, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        PayServiceProxy payServiceProxy;
        // Without a binder there is nothing to wrap, so no proxy is built.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface gives an object only for a binder in this process with this
        // descriptor attached. A PayServiceProxy found that way is reused; anything else,
        // including null, leads to a new proxy around the binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.pay.internal.IPayService");
        if (localInterface instanceof PayServiceProxy) {
            payServiceProxy = (PayServiceProxy) localInterface;
        } else {
            payServiceProxy = new PayServiceProxy(iBinder, "com.google.android.gms.pay.internal.IPayService", 1);
        }
        return payServiceProxy;
    }
}
