package app.pay.service;

import proxy.RemoteProxy;

import android.os.IBinder;

/**
 * RemoteProxy subclass that PayServiceClient.createServiceInterface builds around the pay service
 * binder.
 */
public final class PayServiceProxy extends RemoteProxy {
    public PayServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
