package baggagescan

import androidx.compose.runtime.mutableStateOf
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerBarcodeScanValueHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Barcodes read from a gallery image or the camera are sorted into bag tags. */
@RunWith(RobolectricTestRunner::class)
class BarcodeReadingTest {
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
