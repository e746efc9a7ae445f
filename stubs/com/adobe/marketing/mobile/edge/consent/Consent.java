// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Edge Consent extension (registration only).
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public final class Consent {
    public static final Class<? extends Extension> EXTENSION = Ext.class;

    private Consent() { }

    static final class Ext extends Extension {
        Ext(ExtensionApi api) { super(api); }

        @Override protected String getName() { return "com.adobe.edge.consent"; }
    }
}
