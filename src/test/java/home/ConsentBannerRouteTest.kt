package home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.consent.BannerEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import start.ConsentShows
import start.idleUntil as loop

// The start sets up the consent SDK, Home offers its banner, and once the user answers it is not offered again.
class ConsentBannerRouteTest : WebPageRoutes() {
    @Test
    fun bannerShowsOnHomeUntilTheUserAnswers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val shows = ConsentShows()
        OTPublishersHeadlessSDK(context).addEventListener(shows)
        launch()
        openHome()
        idleUntil { shows.banners > 0 }
        assertEquals(1, shows.banners)

        // The user rejects all on the banner: the SDK stores the choice and tells the app.
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", false)
        BannerEventListener(context).onBannerClickedRejectAll()
        controller.pause().stop().destroy()
        launch()
        openHome()
        loop(timeoutMs = 3_000) { shows.banners > 1 }
        assertEquals(1, shows.banners)
    }
}
