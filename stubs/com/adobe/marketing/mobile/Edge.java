// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Edge Network extension (registration only).
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = Ext.class;

    private Edge() { }

    static final class Ext extends Extension {
        Ext(ExtensionApi api) { super(api); }

        @Override protected String getName() { return "com.adobe.edge"; }
    }
}
