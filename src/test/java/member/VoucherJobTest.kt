package member

import androidx.test.core.app.ApplicationProvider
import androidx.paging.PagingSource
import androidx.room.Room
import app.airindia.repository.AirIndiaRepository
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.VoucherListViewModel
import org.robolectric.shadows.ShadowLooper
import app.datastore.PreferenceStore
import app.validation.OktaManager
import backend.BackendStub
import backend.MemberEndpoints
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule
import com.solvotia.airindia.ui.features.loyalty.core.models.FlowMetaData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.PNRVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.mappers.toVoucherCardUiData
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cabin upgrade by PNR: the member's voucher is found, the booking checked, the code confirmed and the voucher used. */
@RunWith(RobolectricTestRunner::class)
class VoucherJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun cabinUpgradeVoucherIsUsedOnTheBookedFlight() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(context), "AI1000001")
        val api = VoucherModule.provideLoyaltyMemberDetails(retrofit)
        val vouchers = VoucherModule.provideVoucherRepository(api, PreferenceStore(context))
        val list = VoucherModule.provideVoucherListUseCase(vouchers)

        val active = list.getTravelVouchers(null, "ACTIVE", "Upgrade Voucher", true, "-issueDate")
        val cards = active.data?.responsePayload?.data.toVoucherCardUiData(context)
        assertEquals(listOf("CU-7001"), cards.map { it.voucherNumber })
        assertEquals(true, cards.single().enabled)
        assertEquals("Valid till 30 Jun 2027", cards.single().dateStatus)

        val booking = VoucherModule.providePNRInfoUseCase(VoucherModule.providePNRInfoRepository(api))
            .getPNRInfo(PNRVoucherRequest("ABC123", "rao", "CU-7001")).last()
        assertEquals("AI101", booking.data?.data?.flight?.getEligibleSegment()?.number)

        val key = publicKey(retrofit)
        val otpService = LoyaltyLandingModule.provideLoyaltyMemberDetails(retrofit)
        val email = "asha.rao@example.com"
        val sent = otpService.postEmailOTP(otpPayloadFormatter(key, Gson().toJson(
            OtpData(email = email, flowType = "voucher", flowMetaData = FlowMetaData(id = "CU-7001"), token = booking.data?.data?.token)))!!)
        val checked = otpService.validateOtp(otpPayloadFormatter(key, Gson().toJson(
            OtpValidationRequest(otp = MemberEndpoints.otpFor(email), rowKey = sent.rowKey, flowType = "voucher")))!!)

        val used = VoucherModule.provideVoucherUpdateUseCase(vouchers)
            .updateVoucher(UpdateVoucherRequest(checked.metaId!!, "AI - 101")).last()
        assertEquals(Status.SUCCESS, used.status)
        assertTrue(used.data!!.responsePayload!!.isSuccess)
        assertEquals(Status.ERROR, VoucherModule.provideVoucherUpdateUseCase(vouchers)
            .updateVoucher(UpdateVoucherRequest("CU-7001", "AI - 101")).last().status)
        val usedNow = list.getTravelVouchers(null, "USED", "Upgrade Voucher", true, "-issueDate").data?.responsePayload?.data
        assertTrue(usedNow!!.any { it.voucherId == "CU-7001" })
        val today = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        assertEquals("Used on $today", usedNow.filter { it.voucherId == "CU-7001" }.toVoucherCardUiData(context).single().dateStatus)
    }

    /** The expired tab pages on past the first page of 10 as the list's paging source asks, newest expiry first. */
    @Test
    fun expiredVouchersPageOnNewestFirst() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val store = PreferenceStore(app)
        val list = VoucherModule.provideVoucherListUseCase(VoucherModule.provideVoucherRepository(
            VoucherModule.provideLoyaltyMemberDetails(loyaltyRetrofit(OktaManager(app), "AI1000002")), store))
        val vm = VoucherListViewModel(list, idle<AirIndiaRepository>(), LoyaltyLandingUseCase(fake(), store), app)
        vm.setVoucherType(VoucherListViewModel.VoucherType.TRAVEL)
        val source = vm.GetVouchers(list, "EXPIRED")
        val first = source.load(PagingSource.LoadParams.Refresh(null, 62, false)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 62, false)) as PagingSource.LoadResult.Page
        assertEquals((11 downTo 1).map { "TV-40%02d".format(it) }, (first.data + second.data).map { it.voucherNumber })
        assertEquals(null, second.nextKey)
    }

    @Test
    fun vouchersFollowTheSignedInMembersToken() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val okta = OktaManager(context)
        fun listFor(member: String) = runBlocking {
            val api = VoucherModule.provideLoyaltyMemberDetails(loyaltyRetrofit(okta, member))
            VoucherModule.provideVoucherListUseCase(VoucherModule.provideVoucherRepository(api, PreferenceStore(context)))
                .getTravelVouchers(null, "ACTIVE", "CT", true, null).data?.responsePayload?.data.orEmpty().map { it.voucherId }
        }
        assertEquals(listOf("TV-5001"), listFor("AI1000001"))
        assertEquals(emptyList<String>(), listFor("AI1000002"))
    }

    @Test
    fun travelVoucherBooksOnlyWhenTheMembersRedemptionIsNotBlocked() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        fun proceedAs(member: String): Pair<VoucherBookFlightData?, AlertType?> {
            val retrofit = loyaltyRetrofit(OktaManager(app), member)
            val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
            val store = PreferenceStore(app)
            val loyalty = LoyaltyLandingUseCase(loyaltyLandingRepository(app, retrofit, db, store, idle(), idle()), store)
            val vouchers = VoucherModule.provideVoucherListUseCase(VoucherModule.provideVoucherRepository(
                VoucherModule.provideLoyaltyMemberDetails(retrofit), store))
            val vm = VoucherListViewModel(vouchers, idle<AirIndiaRepository>(), loyalty, app)
            vm.setVoucherType(VoucherListViewModel.VoucherType.TRAVEL)
            vm.fetchActiveVouchers()
            repeat(200) { ShadowLooper.idleMainLooper(); if (vm.uiState.value.activeVouchersUIData.status != Status.LOADING) return@repeat; Thread.sleep(20) }
            var booked: VoucherBookFlightData? = null
            vm.proceed { booked = it }
            repeat(200) { ShadowLooper.idleMainLooper(); if (booked != null || vm.uiState.value.alertDialogState != null) return@repeat; Thread.sleep(20) }
            db.close()
            return booked to vm.uiState.value.alertDialogState
        }
        assertEquals(listOf("TV-5001"), proceedAs("AI1000001").first?.selectedVouchers?.map { it.voucherId })
        assertEquals(null to AlertType.REDEMPTION_BLOCKED, proceedAs("AI1000002"))
    }
}
