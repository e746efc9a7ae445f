package uikit

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiKitComposeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun alertDialogNamesReachTheKitDialogsButtons() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            dialog.AlertDialog(
                title = "Selected airport",
                message = "Clear the airport?",
                positiveButtonTitle = "Edit",
                onPositiveButtonTapped = { clicks += "positive" },
                negativeButtonTitle = "Clear",
                onNegativeButtonTapped = { clicks += "negative" },
            )
        }
        compose.onNodeWithText("Clear the airport?").assertIsDisplayed()
        compose.onNodeWithText("Edit").performClick()
        compose.onNodeWithText("Clear").performClick()
        assertEquals(listOf("positive", "negative"), clicks)
    }

    @Test
    fun oneButtonDialogRunsItsCallbackFromItsOnlyButton() {
        var closed = 0
        compose.setContent {
            dialog.NoInternetDialog(title = "Oops", subTitle = "No network", buttonText = "Try again", onOkClicked = { closed++ })
        }
        compose.onNodeWithText("Try again").performClick()
        assertEquals(1, closed)
    }

    @Test
    fun buttonIsEnabledOnlyWhenBothFlagsAreAndFallsBackToNavigation() {
        var navigated = 0
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                button.PrimaryButton(text = "Save", enabled = true, isEnabled = false, onClick = {})
                button.AppButton(buttonText = "Book now", navigationFunction = { navigated++ })
            }
        }
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNodeWithText("Book now").performClick()
        assertEquals(1, navigated)
    }

    @Test
    fun exploreDetailHeaderIconGoesHome() {
        val routes = mutableListOf<Any>()
        compose.setContent {
            com.solvotia.airindia.ui.features.home.presentation.components.ExploreIndiaDetailScreen(
                appBarEndingIcon = com.solvotia.airindia.ui.R.drawable.explore_india_detail_header,
                data = com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel(title = "Agra"),
                homeNavigation = { route, _ -> routes += route },
                homeExternalNavigation = { _, _ -> },
                placeholderImage = androidx.compose.ui.graphics.painter.ColorPainter(androidx.compose.ui.graphics.Color.Gray),
                gradient = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black),
            )
        }
        compose.onNode(hasClickAction() and hasContentDescription("")).performClick()
        assertEquals(listOf(com.solvotia.airindia.ui.features.home.presentation.HomeRoute.HOME), routes)
    }

    @Test
    fun settingsHeaderArrowGoesToTheMenu() {
        val routes = mutableListOf<Any>()
        compose.setContent {
            com.solvotia.airindia.ui.features.settings.presentation.SettingScreen(
                baseUIState = com.solvotia.airindia.ui.ui.BaseUIState(),
                updateBaseUIState = {},
                setBaseUIState = {},
                uiState = com.solvotia.airindia.ui.features.settings.presentation.SettingsUIState(),
                loadLanguageList = {},
                loadCountryList = {},
                searchCountryByKeyWord = {},
                menuNavigation = { route, _ -> routes += route },
                enableOrDisableMarketingPromotions = {},
                loginState = com.solvotia.airindia.ui.ui.LoginState(),
                enableDisableSmsPushNotification = {},
                enableDisableEmailNotification = {},
                enableDisableWhatsappNotification = {},
                showNoNetworkDialog = {}
            )
        }
        compose.onNode(hasClickAction() and hasContentDescription("Give us a 5 star rating")).performClick()
        assertEquals(listOf(com.solvotia.airindia.ui.features.menu.presentation.MenuRoute.MENU), routes)
    }
}
