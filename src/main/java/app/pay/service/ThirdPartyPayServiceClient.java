/*
 * Describes the connection to the third-party pay service for the GmsClient machinery, just as
 * PayServiceClient does for the main pay service. It differs in the bind action, the service
 * descriptor, a shorter feature list and the proxy type built from the binder. An account and
 * Google Play are required here too.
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

public final class ThirdPartyPayServiceClient extends GmsClient {
    @Override
    public final boolean requiresAccount() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Ten features, each of which also appears in PayServiceClient's list, including
        // PayFeatures.g as required by PayClient.
        return new Feature[]{PayFeatures.g, PayFeatures.B, PayFeatures.C, PayFeatures.E, PayFeatures.i0, PayFeatures.s0, PayFeatures.v0, PayFeatures.x0, PayFeatures.y0, PayFeatures.z0};
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        // Must stay equal to the literal queried and passed to the proxy in createServiceInterface
        // below.
        return "com.google.android.gms.pay.internal.IThirdPartyPayService";
    }

    @Override
    @NonNull
    public final String getStartAction() {
        // Binding uses this action rather than PayServiceClient's BIND action, so the two clients
        // reach different services.
        return "com.google.android.gms.pay.service.THIRD_PARTY";
    }

    @Override
    public final boolean requiresGooglePlay() {
        return true;
    }

    public ThirdPartyPayServiceClient(Context context, Looper looper, int id, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, id, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ThirdPartyPayServiceProxy thirdPartyPayServiceProxy;
        if (iBinder == null) {
            return null;
        }
        // A same-process ThirdPartyPayServiceProxy is reused. Otherwise, including when
        // queryLocalInterface returns null, a new proxy wraps the binder with this service's
        // descriptor.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.pay.internal.IThirdPartyPayService");
        if (localInterface instanceof ThirdPartyPayServiceProxy) {
            thirdPartyPayServiceProxy = (ThirdPartyPayServiceProxy) localInterface;
        } else {
            thirdPartyPayServiceProxy = new ThirdPartyPayServiceProxy(iBinder, "com.google.android.gms.pay.internal.IThirdPartyPayService", 1);
        }
        return thirdPartyPayServiceProxy;
    }
}
