// Stand-in for the Adobe Experience Platform Mobile SDK (not served): receives the connection, or null when the request failed.
package com.adobe.marketing.mobile.services;

public interface NetworkCallback {
    void call(HttpConnecting connection);
}
