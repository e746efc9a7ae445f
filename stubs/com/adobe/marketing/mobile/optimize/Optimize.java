// Stand-in for the Adobe Experience Platform Mobile SDK (not served): Optimize; with no decisioning service here, no proposition is ever received.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Optimize {
    public static final Class<? extends Extension> EXTENSION = Ext.class;
    private static final Map<DecisionScope, OptimizeProposition> cached = new HashMap<>();

    private Optimize() { }

    public static void updatePropositions(List<DecisionScope> scopes, Map<String, Object> xdm, Map<String, Object> data) { }

    public static void onPropositionsUpdate(AdobeCallback<Map<DecisionScope, OptimizeProposition>> callback) { }

    public static synchronized void clearCachedPropositions() { cached.clear(); }

    static final class Ext extends Extension {
        Ext(ExtensionApi api) { super(api); }

        @Override protected String getName() { return "com.adobe.optimize"; }
    }
}
