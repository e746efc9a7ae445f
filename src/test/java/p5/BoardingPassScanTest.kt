package p5

import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.scanner.ScanningInteractor
import com.google.zxing.BarcodeFormat
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K1: a boarding-pass barcode picked from the gallery is parsed and handed to the A-Eye home route. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassScanTest {
    @get:Rule
    val compose = createComposeRule()

    private fun pdf417Image(contents: String): Uri = Uri.fromFile(barcodeImage(contents, BarcodeFormat.PDF_417, 900, 240))

    @Test
    fun boardingPassFieldsReachHomeRoute() {
        val bcbp = "M1SHARMA/ANIL         EAB12CD DELLHRAI 0111 348Y012A0001 100".padEnd(130, ' ') + "X"
        val image = pdf417Image(bcbp)
        val registryOwner = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, if (contract is ActivityResultContracts.PickVisualMedia) image else false)
                }
            }
        }
        val storeOwner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        var route: HomeRoute? = null
        var details: BarcodeExtractedDetails? = null
        compose.setContent {
            CompositionLocalProvider(
                LocalActivityResultRegistryOwner provides registryOwner,
                LocalViewModelStoreOwner provides storeOwner,
            ) {
                ScanningInteractor(BaseUIState(), onHomeRoute = { r, d -> route = r; details = d as BarcodeExtractedDetails },
                    setBaseUIState = {}, onInfoClicked = {})
            }
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        compose.onNodeWithText(context.getString(R.string.label_uploadfromgallery)).performClick()
        compose.waitUntil(10_000) { details != null }
        assertEquals(HomeRoute.A_EYE, route)
        val d = details!!
        assertEquals(listOf("AB12CD", "SHARMA", "DEL", "LHR", "AI", "111", null),
            listOf(d.pnr, d.lastName, d.originAirport, d.destinationAirport, d.airlineCode, d.flightNumber, d.errorMessage))
    }
}
