// Stand-in for the Adobe Experience Platform Mobile SDK (not served): an open HTTP connection's response.
package com.adobe.marketing.mobile.services;

import java.io.InputStream;

public interface HttpConnecting {
    InputStream getInputStream();
    int getResponseCode();
    String getResponseMessage();
    String getResponsePropertyValue(String name);
    void close();
}
