package member

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import com.google.gson.Gson
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components.UpdateButton
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.OtpApiStatus
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import lounge.QuadeTraUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The primary contact update's entry in the profile: the eligibility answer shows which Update buttons are enabled, and an
 * eligible tap hands the member's current e-mail or phone on to the update graph; the status alert closes.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePrimaryContactEntryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun eligibleTapHandsTheCurrentContactToTheUpdateGraph() {
        val member = Gson().fromJson("""{"membershipId":"AI1000001","contact":{"emails":[{"address":"asha.rao@example.com"}],
            "phones":[{"countryCallingCode":"91","number":"9876543210"}]}}""", MyMembershipData::class.java)
        val eligibility = UpdatePrimaryContactEligibilityResponse(false, true, false)
        val vm = LandingScreenViewModel(
            LoyaltyLandingUseCase(fake<LoyaltyLandingRepository>(mapOf("getMyMembershipDetailsFromDB" to flowOf(listOf(member)))),
                PreferenceStore(context)),
            PreferenceStore(context), fake<AiWidgetUseCase>(), fake<AirIndiaRepository>(), fake<QuadeTraUseCase>(), context,
            fake<AuthenticationUseCase>(),
            fake<UpdatePrimaryContactUseCaseProvider>(mapOf("checkUpdatePrimaryContactEligibility" to flowOf(Resource.success(eligibility)))),
            OktaManager(context), GetMinorUseCase(fake<GetMinorRepository>()),
        )
        ShadowLooper.idleMainLooper()

        vm.checkUpdatePrimaryContactEligibility(null, false)
        ShadowLooper.idleMainLooper()
        val shown = vm.updatePrimaryContactUiState.value
        assertEquals(true to false, shown.isEmailUpdateEnabled to shown.isPhoneNumberUpdateEnabled)

        vm.checkUpdatePrimaryContactEligibility(true, false)
        ShadowLooper.idleMainLooper()
        val email = vm.updatePrimaryContactUiState.value
        assertEquals(OtpApiStatus.ABLE_TO_SEND_OTP, email.otpApiStatus)
        assertEquals(true to "asha.rao@example.com", email.isForEmail to email.emailId)

        vm.checkUpdatePrimaryContactEligibility(false, false)
        ShadowLooper.idleMainLooper()
        val phone = vm.updatePrimaryContactUiState.value
        assertEquals(listOf(false, "+91", "9876543210"), listOf(phone.isForEmail, phone.countryCode, phone.phoneNumber))

        vm.clearOtpApiStatus()
        assertEquals(null, vm.updatePrimaryContactUiState.value.otpApiStatus)
    }

    // A disabled Update row names the same action as an enabled one, greyed
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun disabledUpdateRowKeepsItsLabel() = runComposeUiTest {
        setContent { UpdateButton(isEnabled = false, onClick = {}) }
        onNodeWithText(context.getString(R.string.and_another_contact_number_label)).assertExists()
    }
}
