/*
 * Listens to OneTrust consent UI events from the banner and turns them into one analytics consent
 * flag. Choice events, banner show and full dismissal reread the consent status of group C0002 and
 * pass it to AnalyticsPayloads as a boolean. Save-settings and both accept-all events also send a
 * link click labelled "OneTrust Banner". Each such handler builds its own OTPublishersHeadlessSDK
 * from the held context, so no SDK object is kept between calls. Vendor-list, hide and
 * preference-center show events do nothing.
 */
package app.consent

import analytics.AnalyticsPayloads
import analytics.AnalyticsTracker
import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * The context is held for the listener's lifetime because every syncing handler constructs an SDK
 * instance from it.
 */
class BannerEventListener(private val context: Context) : OTEventListener() {

    override fun onHidePreferenceCenter() {
        // No-op
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        // No-op
    }

    /**
     * Only a returned status of exactly 1 sets consent to true; any other value sets it to false.
     */
    override fun onPreferenceCenterConfirmChoices() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
        // This uses the banner label even though it fires from the preference-center save
        // callback.
        AnalyticsTracker.trackLinkClick("OneTrust Banner", "Save settings")
    }

    /**
     * The purposeId and consent arguments are ignored and the group status is reread instead, so a
     * change to any purpose refreshes the same flag.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    override fun onPreferenceCenterRejectAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    override fun onPreferenceCenterAcceptAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
        AnalyticsTracker.trackLinkClick("OneTrust Banner", "Accept All")
    }

    override fun onHideVendorList() {
        // No-op
    }

    override fun onShowVendorList() {
        // No-op
    }

    override fun onVendorListVendorConsentChanged(
        vendorId: String?,
        consent: Int,
    ) {
        // No-op
    }

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String?,
        legitimateInterest: Int,
    ) {
        // No-op
    }

    override fun onVendorConfirmChoices() {
        // No-op
    }

    override fun onHideBanner() {
        // No-op
    }

    /**
     * The flag comes from the group's consent status, not from the legitimateInterest value passed
     * in.
     */
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterest: Int) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    override fun onBannerClickedAcceptAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
        // This is the same action name as the preference-center accept-all, so both paths report
        // one label.
        AnalyticsTracker.trackLinkClick("OneTrust Banner", "Accept All")
    }

    /**
     * Reject-all updates the flag but sends no click event.
     */
    override fun onBannerClickedRejectAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * This runs when the SDK reports all of its views closed, which gives a final sync of the flag
     * whichever path closed them.
     */
    override fun allSDKViewsDismissed(value: String?) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * Syncing when the banner appears sets the flag before the user acts, from whatever status the
     * SDK reports at that moment.
     */
    override fun onShowBanner(reason: OTUIDisplayReason?) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }
}
