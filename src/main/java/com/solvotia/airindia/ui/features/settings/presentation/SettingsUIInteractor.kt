/*
 * Connects the settings screen to its Hilt-provided view model. It collects the view model's UI
 * state, hands it to SettingScreen, and turns each screen callback into a view-model call, adding
 * the signed-in user's membership ID, phone number, calling code and email where needed. Two
 * effects run alongside: one refreshes loyalty preferences once the user is logged in, the other
 * shows a pending toast and then asks the view model to clear it.
 */
package com.solvotia.airindia.ui.features.settings.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState

@Composable
fun SettingsUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    loginState: LoginState
) {
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    // Each new state emitted by the view model triggers recomposition with the latest values.
    val settingsUIState by settingsViewModel.uiState.collectAsState()

    // Keyed only on isLoggedIn, so this reruns when login status flips, not when other login
    // fields change.
    LaunchedEffect(loginState.isLoggedIn){
        // The refresh is skipped when logged out or when the membership ID is null.
        if (loginState.isLoggedIn) loginState.userMemberShipId?.let {
            // The phone argument is the calling code joined directly to the number; for example,
            // "91" and "98765" become "9198765".
            settingsViewModel.refreshLoyaltyUserPreferences(
                it,
                loginState.userCountryCallingCode + loginState.userPhoneNumber
            )
        }
    }

    val context = LocalContext.current
    // Keyed on the message resource ID, so the toast is shown only when that value changes.
    LaunchedEffect(settingsUIState.toastMsg) {
        settingsUIState.toastMsg?.let { resId ->
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
            settingsViewModel.clearToastMsg()
        }
    }

    // With no menuNavigation handler supplied, choosing a menu route only resets the settings
    // route. Settings routes are only stored in the view model.
    SettingScreen(
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState,
        setBaseUIState = setBaseUIState,
        uiState = settingsUIState,
        setCountry = {
        },
        // This version keeps no language list: the language row opens no list.
        loadLanguageList = {},
        loadCountryList = {
            settingsViewModel.loadCountries()
        },
        searchCountryByKeyWord = { keyWord->
            keyWord.let { settingsViewModel.getCountryByKeyWord(it) }
        },
        menuNavigation = { menuRoute, data ->
            settingsViewModel.resetSettingsRoute()
            menuNavigation?.invoke(menuRoute, data)
        },
        settingsNavigation ={ menuRoute, data ->
            settingsViewModel.setSelectedRouteAndData(menuRoute, data)
        },
        setIsTripReminderEnabled = settingsViewModel::setIsTripReminderEnabled,
        enableOrDisableMarketingPromotions = settingsViewModel::enableOrDisableMarketingPromotions,
        loginState = loginState,
        enableDisableSmsPushNotification = { enabled ->
            settingsViewModel.enableDisableSmsPushNotification(enabled, loginState.userMemberShipId, loginState.userPhoneNumber, loginState.userCountryCallingCode, loginState.userEmail)
        },
        enableDisableEmailNotification = { enabled ->
            settingsViewModel.enableDisableEmailNotification(enabled, loginState.userMemberShipId, loginState.userPhoneNumber, loginState.userCountryCallingCode, loginState.userEmail)
        },
        enableDisableWhatsappNotification = { enabled ->
            settingsViewModel.enableDisableWhatsappNotification(enabled, loginState.userMemberShipId, loginState.userPhoneNumber, loginState.userCountryCallingCode, loginState.userEmail)
        },
        showNoNetworkDialog = settingsViewModel::showNoNetworkAlert
    )
}
