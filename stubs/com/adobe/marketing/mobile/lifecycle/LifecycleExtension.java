// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Lifecycle extension (registration only).
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class LifecycleExtension extends Extension {
    public LifecycleExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.module.lifecycle"; }
}
