// Stand-in for the Adobe Experience Platform Mobile SDK (not served): sends network requests.
package com.adobe.marketing.mobile.services;

public interface Networking {
    void connectAsync(NetworkRequest request, NetworkCallback callback);
}
