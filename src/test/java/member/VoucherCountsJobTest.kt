package member

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import backend.BackendStub
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import lounge.QuadeTraUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.idleUntil

/** The voucher cards count the member's active travel and cabin-upgrade vouchers by their template's category; a failed fetch counts none. */
@RunWith(RobolectricTestRunner::class)
class VoucherCountsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
    private val store = PreferenceStore(app)
    private val loyalty = LoyaltyLandingUseCase(
        loyaltyLandingRepository(app, loyaltyRetrofit(OktaManager(app), "AI1000001"), db, store, fake(), fake()), store)
    private val vm = LandingScreenViewModel(loyalty, store, fake<AiWidgetUseCase>(), fake<AirIndiaRepository>(), fake<QuadeTraUseCase>(),
        app as Context, fake<AuthenticationUseCase>(), fake<UpdatePrimaryContactUseCaseProvider>(), OktaManager(app),
        GetMinorUseCase(fake<GetMinorRepository>()))

    @After fun closeDb() = db.close()

    @Test
    fun activeVouchersAreCountedByCategory() = runBlocking {
        val query = JsonObject().apply { addProperty("membershipId", "AI1000001"); addProperty("status", "ACTIVE") }
        val active = loyalty.getActiveVoucher(query).last().data?.responsePayload?.data
        assertEquals(Pair(1, 1), vm.getVoucherCounts(active))
    }

    @Test
    fun failedVoucherFetchClearsTheCounts() {
        store.setMembershipId("AI1000001")
        vm.getActiveVoucher()
        idleUntil(10_000) { vm.uiState.value.voucherCount?.value == Pair(1, 1) }
        assertEquals(Pair(1, 1), vm.uiState.value.voucherCount?.value)
        BackendStub.stop()
        try {
            vm.getActiveVoucher()
            idleUntil(10_000) { vm.uiState.value.voucherCount?.value == Pair(0, 0) }
            assertEquals(Pair(0, 0), vm.uiState.value.voucherCount?.value)
        } finally {
            BackendStub.start()
            store.setMembershipId(null)
        }
    }
}
