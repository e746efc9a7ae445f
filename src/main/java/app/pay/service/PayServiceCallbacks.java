/*
 * Binder callback endpoint: attachInterface registers it under the IPayServiceCallbacks
 * descriptor, and PayServiceStub's code-20 branch delivers results to the ResultCallbacks held
 * here.
 */
package app.pay.service;

import com.google.android.gms.common.api.ResultCallbacks;

public final class PayServiceCallbacks extends AbstractPayServiceStub {
    public final ResultCallbacks callbacks;

    public PayServiceCallbacks(ResultCallbacks resultCallbacks) {
        super();
        this.callbacks = resultCallbacks;
        attachInterface(this, "com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }
}
