// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Assurance extension (registration only).
package com.adobe.marketing.mobile.assurance.internal;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class AssuranceExtension extends Extension {
    public AssuranceExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.assurance"; }
}
