// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Identity API: the Experience Cloud id and URL variables.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {
    private static String ecid;

    private Identity() { }

    static synchronized String ecid() {
        if (ecid == null) ecid = UUID.randomUUID().toString().replace("-", "");
        return ecid;
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) { callback.call(ecid()); }

    public static void getUrlVariables(AdobeCallback<String> callback) { callback.call("adobe_mc=MCMID%3D" + ecid()); }
}
