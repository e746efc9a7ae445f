// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Signal extension (registration only).
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class SignalExtension extends Extension {
    public SignalExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.module.signal"; }
}
