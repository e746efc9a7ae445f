// Stand-in for the OneTrust CMP SDK (not served): consent UI event listener.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void onShowBanner(OTUIDisplayReason reason);

    public abstract void onHideBanner();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);

    public abstract void onHidePreferenceCenter();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onShowVendorList();

    public abstract void onHideVendorList();

    public abstract void onVendorConfirmChoices();

    public abstract void onVendorListVendorConsentChanged(String vendorId, int consent);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitimateInterest);

    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitimateInterest);

    public abstract void allSDKViewsDismissed(String interactionType);
}
