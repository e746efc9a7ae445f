package p5

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.scanner.client.ImageScannerOptions
import app.scanner.client.ImageScanners
import app.scanner.scanImageUri
import androidx.compose.runtime.mutableStateOf
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerBarcodeScanValueHandler
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gallery images are read for barcodes: a bag-tag ITF and a boarding-pass PDF417; none in a blank image. */
@RunWith(RobolectricTestRunner::class)
class BarcodeReadingTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val scanner = ImageScanners.getClient(ImageScannerOptions(0))

    private fun imageFile(contents: String?, format: BarcodeFormat, width: Int, height: Int): Uri =
        Uri.fromFile(barcodeImage(contents, format, width, height))

    private fun scan(uri: Uri): List<String>? {
        var result: List<String>? = null
        scanImageUri(scanner, context, uri, { result = it }, { result = null })
        return result
    }

    @Test
    fun readsBagTagAndBoardingPassImages() {
        assertEquals(listOf("0098123456"), scan(imageFile("0098123456", BarcodeFormat.ITF, 400, 120)))
        val bcbp = "M1SHARMA/ANIL          EAB12CD DELLHRAI 0111 348Y012A0001 100"
        assertEquals(listOf(bcbp), scan(imageFile(bcbp, BarcodeFormat.PDF_417, 600, 200)))
    }

    @Test
    fun blankImageFails() {
        var failed = false
        scanImageUri(scanner, context, imageFile(null, BarcodeFormat.QR_CODE, 200, 200), { }, { failed = true })
        assertTrue(failed)
    }

    // Bag-tag rule: only 10-digit values are tags; repeats collapse; anything else marks the scan failed.
    @Test
    fun onlyTenDigitValuesAreBagTags() {
        var accepted: Set<String>? = null
        val failed = mutableStateOf(false)
        val handler = BaggageTrackerBarcodeScanValueHandler({ accepted = it }, mutableStateOf(emptySet()), failed, mutableStateOf(null))
        handler(listOf("0098123456", "M1SHARMA/ANIL", "0098123456", "AI098111", "00981234567"))
        assertEquals(setOf("0098123456"), accepted)
        handler(listOf("AI098111"))
        assertTrue(failed.value)
    }
}
