package member

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.test.core.app.ApplicationProvider
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.CabinVoucherListAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.CabinVoucherPnrEntryAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.SelectVoucherAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.SetLastNameStateAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.SetPnrStateAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.VoucherClaimAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.OpenCabinVoucherOtpAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.VoucherOtpVerifiedAction
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import backend.MemberEndpoints
import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VoucherUtils
import kotlinx.coroutines.runBlocking
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.VoucherRoute
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.navigateToVoucherTypeScreen
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.solvotia.airindia.R
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.pauseFrames
import start.startMainActivity

/**
 * Through the nav host: the vouchers graph opens, the cabin list shows the member's upgrade
 * voucher, choosing it opens its details, and the PNR entry's claim opens the booking to confirm
 * (a booking that is not found keeps the form open with the error).
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VoucherRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun run(steps: Int) = idleMainLooper(steps, 20)

    private inline fun <reified T : ViewModel> NavBackStackEntry.vm(): T =
        viewModelStore.get(viewModelStore.keys().single { it.endsWith(T::class.java.canonicalName!!) }) as T

    @Test
    fun cabinVoucherIsChosenAndClaimedByPnr() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loyaltyRetrofit(OktaManager(context), "AI1000001")
        val (activity, nav) = startMainActivity { run(20) }
        pauseFrames() // the voucher list shows a looping Lottie loader while it loads
        nav.navigateToVoucherTypeScreen()
        run(20)
        assertEquals(VoucherRoute.VOUCHER_TYPE_SCREEN, nav.currentDestination?.route)

        CabinVoucherListAction(nav).invoke()
        run(40)
        val list = nav.currentBackStackEntry!!.vm<VoucherListViewModel>().uiState.value
        assertEquals(VoucherListViewModel.VoucherType.CABIN, list.voucherType)
        val voucher = list.activeVouchersUIData.data!!.single()
        assertEquals("CU-7001", voucher.voucherNumber)

        val shared = nav.getBackStackEntry(VoucherRoute.VOUCHERS_ROOT).vm<VoucherSharedViewModel>()
        SelectVoucherAction(shared, nav).invoke(voucher.voucherNumber, voucher.dateStatus)
        run(10)
        assertEquals(VoucherRoute.CABIN_VOUCHER_DETAILS_SCREEN, nav.currentDestination?.route)
        assertEquals("CU-7001", shared.selectedVoucherId)
        assertEquals("30 Jun 2027", shared.selectedVoucherExpiryDate) // the card's "Valid till <date>" less its label

        CabinVoucherPnrEntryAction(activity, nav).invoke()
        run(10)
        assertEquals(VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN, nav.currentDestination?.route)
        val loader = mutableStateOf(false)
        val dialog = mutableStateOf(false)
        val claimState = object : State<ClaimByPnrUIState> { override val value get() = shared.claimByPnrUIState.value }
        // A booking that isn't found keeps the form open and tells the member so.
        SetPnrStateAction(shared).invoke("ABC123")
        SetLastNameStateAction(shared).invoke("menon")
        VoucherClaimAction(shared, claimState, activity, nav, loader, dialog).invoke()
        run(40)
        assertEquals(VoucherRoute.CABIN_VOUCHER_PNR_ENTRY_SCREEN, nav.currentDestination?.route)
        assertEquals(activity.getString(R.string.error_message_default), shared.claimByPnrUIState.value.errorMessage)
        assertEquals(true, dialog.value)
        assertEquals(false, loader.value)
        dialog.value = false

        SetLastNameStateAction(shared).invoke("rao")
        VoucherClaimAction(shared, claimState, activity, nav, loader, dialog).invoke()
        run(40)
        assertEquals(VoucherRoute.CLAIM_CABIN_VOUCHER_DETAIL_SCREEN, nav.currentDestination?.route)
        assertEquals("AI101", shared.claimByPnrUIState.value.pnrInfoResponseData?.data?.flight?.getEligibleSegment()?.number)
        assertEquals(false, loader.value)
        assertEquals(false, dialog.value)

        // The code sent to the member: a wrong one is refused on the OTP step, the right one shows the result.
        OpenCabinVoucherOtpAction(shared, activity, nav, claimState).invoke()
        run(40)
        val otp = nav.currentBackStackEntry!!.vm<CabinVoucherOtpViewModel>()
        assertEquals(null, otp.uiState.value.alertDialogState)
        val code = MemberEndpoints.otpFor("asha.rao@example.com")
        val verified = VoucherOtpVerifiedAction(shared, activity, nav, claimState)
        otp.updateOtp(if (code == "111111") "222222" else "111111")
        otp.validateOtp(null, null, shared.pnrToken, verified)
        run(30)
        assertEquals(2, otp.uiState.value.otpError) // E002, a wrong code: invalid (CabinVoucherScreensTest.wrongCodeReadsAsInvalid)
        otp.updateOtp(code)
        otp.validateOtp(null, null, shared.pnrToken, verified)
        run(30)
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("is_success"))
        // the result shows the day of use (its date row is there only when the answer's date reads)
        val useDate = nav.currentBackStackEntry!!.arguments!!.getString("voucherUseDate")!!
        assertEquals(java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(java.util.Date()),
            with(VoucherUtils) { useDate.voucherRedeemedDate() }?.substringBefore(","))
        val vouchers = VoucherModule.provideVoucherListUseCase(VoucherModule.provideVoucherRepository(
            VoucherModule.provideLoyaltyMemberDetails(loyaltyRetrofit(OktaManager(context), "AI1000001")), PreferenceStore(context)))
        val used = runBlocking { vouchers.getTravelVouchers(null, "USED", "Upgrade Voucher", true, "-issueDate") }
        assertEquals(true, used.data?.responsePayload?.data?.any { it.voucherId == "CU-7001" })
    }
}
