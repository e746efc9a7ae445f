package com.solvotia.airindia.ui.features.loyalty.features.vouchers

import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di.VoucherModule
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.UpdateVoucherRequest
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** M11: the member's active cabin-upgrade vouchers are listed, one is used on a flight and leaves the list. */
@RunWith(RobolectricTestRunner::class)
class CabinVoucherJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    @Test
    fun usedVoucherLeavesTheActiveList() = runBlocking {
        val store = PreferenceStore(ApplicationProvider.getApplicationContext<android.content.Context>())
        store.setMembershipId("AI1000001")
        val retrofit = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-loyalty.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = VoucherModule.provideVoucherRepository(VoucherModule.provideLoyaltyMemberDetails(retrofit), store)
        val list = VoucherModule.provideVoucherListUseCase(repository) as VoucherListUseCase
        val update = VoucherModule.provideVoucherUpdateUseCase(repository) as VoucherUpdateUseCase

        val active = list.getTravelVouchers(0, "ACTIVE", "CABIN_UPGRADE", false, null)
        assertEquals(Status.SUCCESS, active.status)
        assertEquals(listOf("CU-7001"), active.data?.responsePayload?.data?.map { it.voucherId })

        val used = update.updateVoucher(UpdateVoucherRequest("CU-7001", "AI101")).last()
        assertEquals(Status.SUCCESS, used.status)
        assertTrue(used.data!!.responsePayload!!.isSuccess)

        assertEquals(Status.ERROR, update.updateVoucher(UpdateVoucherRequest("CU-7001", "AI101")).last().status)
        assertTrue(list.getTravelVouchers(0, "ACTIVE", "CABIN_UPGRADE", false, null).data?.responsePayload?.data.isNullOrEmpty())
    }
}
