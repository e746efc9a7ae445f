/*
 * Exposes one wallet call, requestPaymentInfo, which packs a PaymentInfoRequest into a TaskApiCall
 * and submits it through GoogleApi, returning the Task for the remote result.
 */
package app.pay.service;

import app.parcel.PaymentInfoRequest;
import app.parcel.PayFeatures;
import app.parcel.WalletClient;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions;

import com.google.android.gms.common.api.internal.TaskApiCall;

import adapter.RemoteCallAdapter;

import android.app.Activity;
import android.content.Context;

public final class PayClient extends GoogleApi implements WalletClient {
    public PayClient(Context context, Activity activity, ApiOptions apiOptions, ApiOptions.Callbacks callbacks, GoogleApi.Settings settings) {
        super(context, activity, apiOptions, callbacks, settings);
    }

    @Override
    public final Task requestPaymentInfo() {
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest(0);
        paymentInfoRequest.requestType = 2;
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.remoteCall = new RemoteCallAdapter(paymentInfoRequest);
        builder.autoResolve = false;
        // The call declares PayFeatures.g as required; both PayServiceClient and
        // ThirdPartyPayServiceClient list that feature, and the framework checks it against the
        // connected service.
        builder.features = new Feature[]{PayFeatures.g};
        builder.methodKey = 7289;
        return execute(0, builder.build());
    }
}
