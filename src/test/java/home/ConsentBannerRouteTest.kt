package home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.consent.BannerEventListener
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import org.junit.Assert.assertEquals
import org.junit.Test
import start.idleUntil as loop

// Job O5: the start sets up the consent SDK, Home offers its banner, and once the user answers it is not offered again.
class ConsentBannerRouteTest : WebPageRoutes() {
    /** Counts the banners the consent SDK is asked to show. */
    private class BannerShows : OTEventListener() {
        var shown = 0
        override fun onShowBanner(reason: OTUIDisplayReason?) { shown++ }
        override fun onHideBanner() {}
        override fun onBannerClickedAcceptAll() {}
        override fun onBannerClickedRejectAll() {}
        override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}
        override fun onHidePreferenceCenter() {}
        override fun onPreferenceCenterAcceptAll() {}
        override fun onPreferenceCenterRejectAll() {}
        override fun onPreferenceCenterConfirmChoices() {}
        override fun onShowVendorList() {}
        override fun onHideVendorList() {}
        override fun onVendorConfirmChoices() {}
        override fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int) {}
        override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterest: Int) {}
        override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {}
        override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterest: Int) {}
        override fun allSDKViewsDismissed(interactionType: String?) {}
    }

    @Test
    fun bannerShowsOnHomeUntilTheUserAnswers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val banners = BannerShows()
        OTPublishersHeadlessSDK(context).addEventListener(banners)
        launch()
        openHome()
        idleUntil { banners.shown > 0 }
        assertEquals(1, banners.shown)

        // The user rejects all on the banner: the SDK stores the choice and tells the app.
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", false)
        BannerEventListener(context).onBannerClickedRejectAll()
        controller.pause().stop().destroy()
        launch()
        openHome()
        loop(timeoutMs = 3_000) { banners.shown > 1 }
        assertEquals(1, banners.shown)
    }
}
