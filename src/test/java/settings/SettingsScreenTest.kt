package settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.solvotia.airindia.ui.features.settings.presentation.SettingScreen
import com.solvotia.airindia.ui.features.settings.presentation.SettingsRoute
import com.solvotia.airindia.ui.features.settings.presentation.SettingsUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen shows the app version and leads to account deletion only through its confirmation. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun deleteAccountAsksBeforeOpeningItsPage() {
        val routes = mutableListOf<SettingsRoute>()
        compose.setContent {
            SettingScreen(
                baseUIState = BaseUIState(),
                updateBaseUIState = {},
                setBaseUIState = {},
                uiState = SettingsUIState(appVersion = "9.8.7"),
                loadLanguageList = {},
                loadCountryList = {},
                searchCountryByKeyWord = {},
                settingsNavigation = { route, _ -> routes += route },
                enableOrDisableMarketingPromotions = {},
                loginState = LoginState(),
                enableDisableSmsPushNotification = {},
                enableDisableEmailNotification = {},
                enableDisableWhatsappNotification = {},
                showNoNetworkDialog = {}
            )
        }
        compose.onNodeWithText("9.8.7").performScrollTo().assertExists()
        compose.onNodeWithText("Delete account").performScrollTo().performClick()
        assertEquals(emptyList<SettingsRoute>(), routes)

        compose.onNodeWithText("Proceed").performClick()
        assertEquals(listOf(SettingsRoute.DELETE_ACCOUNT), routes)
    }
}
