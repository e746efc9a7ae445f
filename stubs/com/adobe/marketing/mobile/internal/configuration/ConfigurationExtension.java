// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Configuration extension (registration only).
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class ConfigurationExtension extends Extension {
    public ConfigurationExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.module.configuration"; }
}
