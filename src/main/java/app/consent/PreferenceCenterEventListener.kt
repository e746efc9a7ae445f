/*
 * Handles OneTrust consent UI events for the preference-center screen in the same way as
 * BannerEventListener. Choice events, banner show and dismissal reread group C0002's consent
 * status through a new OTPublishersHeadlessSDK. They store it in AnalyticsPayloads as true only
 * when the status is 1. Link clicks are tracked under the "OneTrust Preference Center" label, and
 * only for save-settings and preference-center accept-all. Vendor-list, hide and preference-center
 * show events are no-ops.
 */
package app.consent

import analytics.AnalyticsPayloads
import analytics.AnalyticsTracker
import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * The context must stay usable for as long as the SDK may call this listener, because each syncing
 * handler builds an SDK from it.
 */
class PreferenceCenterEventListener(private val context: Context) : OTEventListener() {

    override fun onHidePreferenceCenter() {
        // No-op
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        // No-op
    }

    /**
     * Any status other than exactly 1 is stored as no consent.
     */
    override fun onPreferenceCenterConfirmChoices() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
        AnalyticsTracker.trackLinkClick("OneTrust Preference Center", "Save settings")
    }

    /**
     * The purposeId and consent arguments are not used; the flag always reflects the group status
     * rather than the purpose that changed.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * Reject-all only resyncs the flag and sends no click event.
     */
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
        AnalyticsTracker.trackLinkClick("OneTrust Preference Center", "Accept All")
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
     * The flag is taken from the consent status, so the legitimateInterest value passed in has no
     * effect on it.
     */
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterest: Int) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * Unlike the banner listener, accept-all from the banner here updates the flag without
     * tracking a click.
     */
    override fun onBannerClickedAcceptAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    override fun onBannerClickedRejectAll() {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * This gives a final resync whenever the SDK reports that all of its views have closed.
     */
    override fun allSDKViewsDismissed(value: String?) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }

    /**
     * The flag is synced as soon as the banner shows, before any user choice.
     */
    override fun onShowBanner(reason: OTUIDisplayReason?) {
        AnalyticsPayloads.let {
            val consentValue = OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002")
            it.setConsent(consentValue == 1)
        }
    }
}
