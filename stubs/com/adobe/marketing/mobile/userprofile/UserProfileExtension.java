// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the UserProfile extension (registration only).
package com.adobe.marketing.mobile.userprofile;

import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;

public class UserProfileExtension extends Extension {
    public UserProfileExtension(ExtensionApi api) { super(api); }

    @Override protected String getName() { return "com.adobe.module.userProfile"; }
}
