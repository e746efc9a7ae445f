package loyalty

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.UpdateProfileRequest
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.ClaimUkPointsViewModel
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimStatus
import com.solvotia.airindia.ui.AIApplication
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import member.memberCredentials
import member.signOutMember

/** The balance, tier and partner id the loyalty screens fetch are the signed-in member's own (asked with the member's token), as the app wires the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class MemberOwnFiguresJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun balanceTierAndPartnerIdAreTheSignedInMembers() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        component.oktaManager.get().let { it.saveCredentials(memberCredentials(it, "AI1000002")) }
        val repository = component.loyaltyLandingRepository.get()
        try {
            // the screens ask with an empty body: only the token names the member (AI1000002 holds 5120 points)
            val balance = repository.getBalance(JsonObject()).last()?.data?.responsePayload?.awardData?.single()
            assertEquals("5120", balance?.awards?.available?.single()?.amount)
            assertEquals("AI1000002", repository.getMyTierDetails(JsonObject()).last()?.data?.single()?.id?.substringBefore("-"))
            assertEquals("AI1000002", repository.getApplePartnerMembershipID().last()?.data?.responsePayload?.membershipId)
        } finally {
            signOutMember(component)
        }
    }

    /** A name saved through the profile is the one claimed tickets are checked against; the old name's ticket is refused. */
    @Test
    fun claimAfterProfileRenameChecksTheNewName() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        component.oktaManager.get().let { it.saveCredentials(memberCredentials(it, "AI1000001")) }
        val repository = component.loyaltyLandingRepository.get()
        try {
            val renamed = """{"data":{"individual":{"identity":{"name":{"romanized":{"firstName":"Asha","lastName":"Iyer"}}}}}}"""
            assertEquals(Status.SUCCESS, repository.updateProfile(Gson().fromJson(renamed, UpdateProfileRequest::class.java)).last()?.status)
            // the flown ticket 0982100000011 was issued to Rao
            val claim = JsonObject().apply { addProperty("ticketNumber", "0982100000011") }
            assertEquals(Status.ERROR, repository.postMyClaimRequest(claim).last()?.status)
        } finally {
            signOutMember(component)
        }
    }

    /** A partner (UK) sector claimed after the profile's name changed from the ticket's is shown as rejected. */
    @Test
    fun partnerSectorClaimedUnderAnotherNameShowsRejected() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        component.oktaManager.get().let { it.saveCredentials(memberCredentials(it, "AI1000001")) }
        val rename = { last: String -> runBlocking { component.loyaltyLandingRepository.get().updateProfile(Gson().fromJson(
            """{"data":{"individual":{"identity":{"name":{"romanized":{"firstName":"Asha","lastName":"$last"}}}}}}""", UpdateProfileRequest::class.java)).last() } }
        try {
            rename("Rao")
            val claims = ClaimUkPointsViewModel(component.claimUkPointsUseCase.get(), component.appUseCase.get())
            var found = false
            claims.retrieveUKClaimDetails("1252100000022", "2024-01-01") { found = true }
            settle { found }
            rename("Iyer")
            val sector = claims.retroClaimUkPointUiState.value.sectorData.single()
            claims.getClaimPointsAccrual(sector.ticketNumber!!, sector.token!!, "GEC", sector)
            settle { claims.accrualClaimPointUiState.value.isError }
            assertEquals(RetroClaimStatus.Rejected, claims.retroClaimUkPointUiState.value.sectorData.single().status)
        } finally {
            signOutMember(component)
        }
    }
}
