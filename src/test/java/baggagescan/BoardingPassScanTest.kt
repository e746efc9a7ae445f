package baggagescan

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
import app.boardingpass2.BoardingPassApi
import app.scanner.ScanningInteractor
import backend.BackendStub
import com.google.zxing.BarcodeFormat
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A boarding-pass barcode picked from the gallery is parsed and handed to the A-Eye home route. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassScanTest {
    @get:Rule
    val compose = createComposeRule()

    private fun pdf417Image(contents: String): Uri = Uri.fromFile(barcodeImage(contents, BarcodeFormat.PDF_417, 900, 240))

    /** What the scanner hands to Home's A-Eye route for [image] picked from the gallery. */
    private fun scan(image: Uri): Pair<HomeRoute?, BarcodeExtractedDetails> {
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
        return route to details!!
    }

    @Test
    fun boardingPassFieldsReachHomeRoute() {
        val bcbp = "M1SHARMA/ANIL         EAB12CD DELLHRAI 0111 348Y012A0001 100".padEnd(130, ' ') + "X"
        val (route, d) = scan(pdf417Image(bcbp))
        assertEquals(HomeRoute.A_EYE, route)
        assertEquals(listOf("AB12CD", "SHARMA", "DEL", "LHR", "AI", "111", null),
            listOf(d.pnr, d.lastName, d.originAirport, d.destinationAirport, d.airlineCode, d.flightNumber, d.errorMessage))
        // the scan type the result screen draws the boarding-pass icon for
        assertEquals(R.string.label_boarding_pass, d.scanType)
    }

    // The QR code of a pass the back end issued, scanned from the gallery, gives the pass's booking and flight.
    @Test
    fun issuedPassesQrCodeReachesHomeRoute() {
        val api = Retrofit.Builder().baseUrl(BackendStub.start()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BoardingPassApi::class.java)
        val pass = try {
            runBlocking { api.fetchBoardingPass("android", BoardingPassRequest("ABC123-1")) }
        } finally {
            BackendStub.stop()
        }.responsePayload!!.single().boardingPassDataResponse!!.single().boardingPassData!!
        val (route, d) = scan(Uri.fromFile(barcodeImage(pass.barcodeStream, BarcodeFormat.QR_CODE, 400, 400)))
        assertEquals(HomeRoute.A_EYE, route)
        assertEquals(listOf("ABC123", "SHARMA", "DEL", "BOM", "AI", "665", null),
            listOf(d.pnr, d.lastName, d.originAirport, d.destinationAirport, d.airlineCode, d.flightNumber, d.errorMessage))
    }
}
