package p3

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.signin.SignInWithEmailViewModel
import app.otp3.SignInWithEmailRoute
import app.validation.OktaManager
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** M2 by e-mail through the screen: the address is filtered as typed, and offline the code is never sent. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SignInWithEmailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun typedAddressEnablesSignInAndOfflineShowsCustomerCare() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val viewModel = SignInWithEmailViewModel(OktaManager(app), app)
        val sentTo = mutableListOf<String>()
        compose.setContent {
            SignInWithEmailRoute(
                viewModel = viewModel,
                navigateToOtpVerification = { sentTo += it },
                navigateToSignInWithMobile = {},
                navigateBack = {},
                navigateToSignUp = {},
                navigateToWebView = { _, _ -> },
                connected = false,
                updateBaseUIState = {},
                baseUIState = BaseUIState()
            )
        }
        val signIn = hasText(app.getString(R.string.sign_in_with_otp), ignoreCase = true) and hasClickAction()
        compose.onNode(signIn, useUnmergedTree = false).assertIsNotEnabled()

        compose.onNode(hasSetTextAction()).performTextInput("jo hn@mail.com")
        compose.waitForIdle()
        assertEquals("john@mail.com", viewModel.uiState.value.email)
        compose.onNode(signIn).assertIsEnabled().performClick()
        compose.waitForIdle()

        assertEquals(R.string.airindia_authentication_contactCustomCare, viewModel.uiState.value.alertConfig?.message)
        assertTrue(sentTo.isEmpty())
    }
}
