// Stand-in for the AppsFlyer attribution SDK: the start request's result callback.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
