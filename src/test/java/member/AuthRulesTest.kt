package member

import app.validation.maskEmail
import app.validation.sanitizeName
import app.validation.validateFirstName
import app.validation.validateLastName
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse.ResponsePayload.VoucherData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.mappers.toVoucherCardUiData
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules sign-in, sign-up, minor and voucher screens rest on: name checks, masking, voucher card mapping. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    @Test
    fun namesAreCheckedStrictlyOnlyWhereRequired() {
        assertTrue(validateFirstName("Anna Maria", isStrict = true))
        assertFalse(validateFirstName("", isStrict = true))
        assertTrue(validateFirstName("", isStrict = false))
        assertFalse(validateFirstName("R2D2", isStrict = false))
        // a last name that is typed is always checked, and needs two letters
        assertFalse(validateLastName("K", isStrict = false))
        assertTrue(validateLastName("", isStrict = false))
        assertEquals("Ann Lee ", sanitizeName("  Ann3  Lee "))
    }

    @Test
    fun maskedEmailKeepsTheDomain() {
        val masked = maskEmail("traveller@example.com")
        assertTrue(masked.endsWith("@example.com"))
        assertFalse(masked.startsWith("traveller"))
    }

    @Test
    fun frozenVoucherIsShownButCannotBeChosen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cards = listOf(
            VoucherData(voucherId = "A", status = "ACTIVE", expiryDate = "2027-12-31", className = "Economy"),
            VoucherData(voucherId = "F", status = "FROZEN", expiryDate = "2027-12-31", className = "Business"),
        ).toVoucherCardUiData(context)
        assertEquals(listOf(true, false), cards.map { it.enabled })
        assertEquals(cards[0].dateStatus, cards[1].dateStatus)
        assertTrue(cards[0].dateStatus.isNotEmpty())
        assertTrue(null.toVoucherCardUiData(context).isEmpty())
    }
}
