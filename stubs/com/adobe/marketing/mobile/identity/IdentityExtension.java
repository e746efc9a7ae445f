// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Identity extension (registration only).
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class IdentityExtension extends Extension {
    public IdentityExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.module.identity"; }
}
