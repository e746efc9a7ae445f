package member

import android.content.Context
import android.util.Base64
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import com.auth0.android.result.Credentials
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.ShowMinorToAdultPopup
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import java.util.Date
import kotlinx.coroutines.flow.emptyFlow
import lounge.QuadeTraUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in minor who has turned adult gets the upgrade page with the ticket, and the ticket is
 * kept for the pop-up shown on the way back; Log out on the pop-up drops the ticket.
 */
@RunWith(RobolectricTestRunner::class)
class MinorTurnedAdultTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val okta = OktaManager(context)

    @After fun signOut() = okta.clearCredentials()

    @Test
    fun upgradePageKeepsTheTicketForTheWayBack() {
        val claims = Base64.encodeToString("""{"user_metadata":{"minor_turned_adult":true}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        okta.saveCredentials(Credentials("e30.$claims.sig", "AI2000001", "Bearer", "refresh-1",
            Date(System.currentTimeMillis() + 3_600_000), "openid"))
        val vm = LandingScreenViewModel(
            LoyaltyLandingUseCase(fake<LoyaltyLandingRepository>(), PreferenceStore(context)),
            PreferenceStore(context), fake<AiWidgetUseCase>(), fake<AirIndiaRepository>(), fake<QuadeTraUseCase>(), context,
            fake<AuthenticationUseCase>(), fake<UpdatePrimaryContactUseCaseProvider>(), okta,
            GetMinorUseCase(fake<GetMinorRepository>(mapOf("getMinorTicket" to Resource.success(GetTicketResponse("T-77"))))),
        )
        vm.checkIfMinorToAdult()
        repeat(200) { ShadowLooper.idleMainLooper(); if (vm.uiState.value.adultToMinorToken != null) return@repeat; Thread.sleep(20) }
        assertEquals(LoyaltyRouteExternal.WEB_VIEW, vm.uiState.value.externalRoute)
        assertEquals("T-77", vm.uiState.value.adultToMinorToken)

        vm.updateMinorToAdultInfoMessageFlag(true)
        vm.clearTicketNumber()
        assertEquals(false to null, vm.uiState.value.showMinorToAdultInfoMessageFlag to vm.uiState.value.adultToMinorToken)
    }

    // On the pop-up, Log out runs the landing's log-out (its cancel slot) and Cancel only closes it
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun popUpsLogOutButtonLogsOut() = runComposeUiTest {
        val taps = mutableListOf<String>()
        setContent { ShowMinorToAdultPopup(onCancelClick = { taps += "log out" }, onOkClick = { taps += "close" }) }
        onNodeWithText("Log out").performClick()
        onNodeWithText("Cancel").performClick()
        assertEquals(listOf("log out", "close"), taps)
    }
}
