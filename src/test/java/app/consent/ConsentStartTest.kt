package app.consent

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O5: at start the consent SDK is set up from the bundled offline data; no consent is given yet. */
@RunWith(RobolectricTestRunner::class)
class ConsentStartTest {
    @Test
    fun startLoadsBundledConsentDataAndAsksForConsent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The two files MainActivity.initializeSDKs reads before starting the consent SDK.
        val options = context.assets.open("ot_ui_params.json").bufferedReader().use { it.readText() }
        val domainData = context.assets.open("ot_offline_domain_data.json").bufferedReader().use { it.readText() }

        initializeAndLoadOneTrustUI(options, context, domainData, "cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", "EN")

        val sdk = OTPublishersHeadlessSDK(context)
        assertTrue(sdk.shouldShowBanner())
        assertEquals(-1, sdk.getConsentStatusForGroupId("C0002"))
    }
}
