// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Edge Identity extension; the ECID is made once per process.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = Ext.class;

    private Identity() { }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        com.adobe.marketing.mobile.Identity.getExperienceCloudId(callback);
    }

    static final class Ext extends Extension {
        Ext(ExtensionApi api) { super(api); }

        @Override protected String getName() { return "com.adobe.edge.identity"; }
    }
}
