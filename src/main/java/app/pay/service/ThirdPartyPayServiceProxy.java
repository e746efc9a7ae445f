package app.pay.service;

import proxy.RemoteProxy;

import android.os.IBinder;

/**
 * RemoteProxy subclass that ThirdPartyPayServiceClient.createServiceInterface builds around the
 * third-party pay service binder.
 */
public final class ThirdPartyPayServiceProxy extends RemoteProxy {
    public ThirdPartyPayServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
