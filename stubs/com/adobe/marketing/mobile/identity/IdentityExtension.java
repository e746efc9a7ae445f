// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Identity extension (registration only).
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class IdentityExtension extends Extension {
    public IdentityExtension(ExtensionApi api) { super(api); }

    /** Takes a configuration response event; this stand-in keeps no identity state. */
    public void handleConfigurationResponse(com.adobe.marketing.mobile.Event event) { }

    @Override protected String getName() { return "com.adobe.module.identity"; }
}
