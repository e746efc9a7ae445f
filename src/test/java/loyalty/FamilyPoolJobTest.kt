package loyalty

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPool
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCase
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel.FamilyPoolViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The family pool screen's summary: active members only, the split of the first member, the pool size out of 8, the beneficiary's name. */
@RunWith(RobolectricTestRunner::class)
class FamilyPoolJobTest {
    private fun member(id: String, type: String, status: String = "ACTIVE", ratio: Int? = null) = FamilyPoolMember(
        firstName = AIUtils.encryptStringWithAES(if (type == "BENEFICIARY") "Asha" else "Ravi"),
        lastName = AIUtils.encryptStringWithAES("Rao"),
        joinedDate = "2024-02-01", membershipId = id, memberType = type, ratio = ratio, familyPoolId = 1, memberStatus = status,
    )

    @Test
    fun poolShowsItsActiveMembersAndTheSplit() {
        // Like Room, the stored pool arrives after the screen has set the member it is shown to.
        val stored = MutableSharedFlow<FamilyPoolWithMembers>(replay = 1)
        val pool = (
            FamilyPoolWithMembers(
                FamilyPool(1, "Rao family", "ACTIVE", "2024-01-01"),
                listOf(
                    member("AI1000001", "BENEFICIARY", ratio = 70),
                    member("AI1000002", "CONTRIBUTOR"),
                    member("AI1000003", "CONTRIBUTOR", status = "LEFT"),
                )
            )
        )
        val repository = Proxy.newProxyInstance(
            FamilyPoolRepository::class.java.classLoader, arrayOf(FamilyPoolRepository::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getFamilyPoolWithMembersFromDB" -> stored
                "getFamilyPoolListFromApi" -> flowOf(Resource.success(null))
                else -> Unit
            }
        } as FamilyPoolRepository
        val vm = FamilyPoolViewModel(FamilyPoolUseCase(repository))
        vm.setMemberShipIdAndRewardPoints("AI1000002", "12500")
        // A first start has no pool stored yet; the one fetched from the server follows.
        stored.tryEmit(FamilyPoolWithMembers(null, emptyList()))
        ShadowLooper.idleMainLooper()
        stored.tryEmit(pool)
        ShadowLooper.idleMainLooper()
        val state = vm.uiState.value
        assertEquals(listOf("AI1 000 001", "AI1 000 002"), state.memberList.map { it.membershipId })
        assertEquals("70:30", state.splitRatio)
        assertEquals("1/8", state.memberCount)
        assertEquals("Asha Rao", "${state.beneficiaryFirstName} ${state.beneficiaryLastName}")
        assertEquals("CONTRIBUTOR", state.memberType)
        assertEquals("01 Jan 2024", state.createdDate)
    }
}
