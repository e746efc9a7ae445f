/*
 * Draws the settings screen and picks one of four views from uiState.route: the main settings
 * list, a language search, a country search, or the account deletion web page. Every user action
 * is handed to the callbacks passed in. Notification toggles go through
 * handleNotificationPermission, which reads the cached notificationStatus and then does one of
 * three things: runs the enable action now, opens the dialog that leads to system settings, or
 * launches the runtime permission request. If a request is launched, its result callback runs the
 * action stored in pendingOnGranted. notificationStatus is read once when first composed and read
 * again on every ON_RESUME.
 */
package com.solvotia.airindia.ui.features.settings.presentation

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.consent.PreferenceCenterLauncher
import app.ui.AppBar
import app.ui.ListTile
import app.ui.ToggleRow
import app.ui.button.LabeledButton
import app.ui.lottie.Spacer
import app.ui2.AlertDialog
import app.ui2.LoadingProgressDialog
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiRedColorText
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.util.Locale

/**
 * All data arrives through uiState, baseUIState and loginState, and every change goes back out
 * through the callback parameters. The nullable navigation and setter callbacks are called with
 * ?.invoke, so a null callback turns the matching action into a no-op.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: SettingsUIState,
    loadLanguageList: () -> Unit,
    loadCountryList: () -> Unit,
    searchCountryByKeyWord: (String) -> Unit,
    menuNavigation: ((route: MenuRoute, params: Any?) -> Unit)? = null,
    settingsNavigation: ((route: SettingsRoute, params: Any?) -> Unit)? = null,
    setCountry: ((code: String) -> Unit)? = null,
    setIsTripReminderEnabled: ((isReminderEnable: Boolean) -> Unit)? = null,
    enableOrDisableMarketingPromotions: ((isNotificationEnable: Boolean) -> Unit),
    loginState: LoginState,
    enableDisableSmsPushNotification: ((isNotificationEnable: Boolean) -> Unit),
    enableDisableEmailNotification: ((isNotificationEnable: Boolean) -> Unit),
    enableDisableWhatsappNotification: ((isNotificationEnable: Boolean) -> Unit),
    showNoNetworkDialog: () -> Unit
) {


    // Runs on every recomposition of this screen with the fixed page name "Settings", whatever
    // route is shown.
    OnPageLoadEvent("Settings")

    // The loading dialog is drawn on top of whichever route is active. Its empty onDismissRequest
    // means back presses or outside taps cannot close it, so it stays until uiState.isLoading
    // turns false.
    if (uiState.isLoading) {
        LoadingProgressDialog(isLoading = true, onDismissRequest = {})
    }
    // The same context is used for system services, for starting the notification settings
    // activity and for the FragmentActivity cast used by the preference center.
    val context = LocalContext.current

    // Holds the enable action that should run if a launched permission request comes back granted.
    // Each toggle writes its own action here just before calling handleNotificationPermission, so
    // only the latest toggle's action can run.
    val pendingOnGranted = remember { mutableStateOf<(() -> Unit)?>(null) }
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older devices
    // this is null, and the code falls back to the system's notifications-enabled flag.
    val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // This callback is the only place where pendingOnGranted is invoked. It runs only when the
        // user grants the request launched from handleNotificationPermission, and a denial changes
        // no setting.
        rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { granted ->
            if (granted) pendingOnGranted.value?.invoke()
            // Cleared after every result, granted or not, so a stored action cannot run again on a
            // later, unrelated permission result.
            pendingOnGranted.value = null
        }
    } else {
        null
    }
    // The alert stays on screen as long as uiState.alertState is non-null. The confirm button only
    // runs the state's buttonAction, so closing the dialog depends on that action or a later state
    // update.
    uiState.alertState?.let { alertState ->
        AlertDialog(
            title = stringResource(alertState.title),
            message = stringResource(alertState.message),
            confirmButtonText = stringResource(alertState.buttonText),
            onConfirmClick = { alertState.buttonAction() }
        )
    }
    // Computed once per composition lifetime because of remember. On API 33+ the permission status
    // is a non-null Boolean, so the elvis branch is never reached there. On API 26 to 32
    // NotificationManager answers, and below 26 NotificationManagerCompat does. For example, on an
    // API 30 device with notifications switched off the value starts as false.
    val notificationStatus = remember {
        mutableStateOf(
            notificationPermissionState?.status?.isGranted
                ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
                } else {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
        )

    }
    // Set to true by handleNotificationPermission when notifications cannot be enabled by a
    // request, and set back to false by either button of the dialog below.
    val showNotificationPermissionDialog =
        remember { mutableStateOf(false) }
    // Set by the delete account tile. The dialog below is the only path from the main list to
    // SettingsRoute.DELETE_ACCOUNT.
    val showDeleteAccountConfirmationAlert =
        remember { mutableStateOf(false) }
    // Keyed on Unit, so the country list is requested once when this screen enters composition,
    // not on each recomposition or route change.
    LaunchedEffect(Unit) {
        loadCountryList()
    }
    // System back always goes to the menu, even from the search and delete routes, and not to the
    // main settings view.
    BackHandler {
        menuNavigation?.invoke(MenuRoute.MENU, null)
    }
    // The button roles are swapped: the confirm button is labelled cancel and only closes the
    // dialog, while the dismiss button labelled proceed closes it and navigates to DELETE_ACCOUNT.
    if (showDeleteAccountConfirmationAlert.value) {
        AlertDialog(
            title = stringResource(R.string.delete_account_title),
            message = stringResource(R.string.delete_account_message),
            confirmButtonText = stringResource(R.string.cancel),
            dismissButtonText = stringResource(R.string.proceed),
            onDismissClick = {
                showDeleteAccountConfirmationAlert.value = false
                settingsNavigation?.invoke(SettingsRoute.DELETE_ACCOUNT, null)
            },
            onConfirmClick = {
                showDeleteAccountConfirmationAlert.value = false
            }
        )
    }
    // Confirming opens the app's page in system notification settings so the user can turn
    // notifications on there. The new state is picked up by the ON_RESUME refresh below when the
    // user returns.
    if (showNotificationPermissionDialog.value) {
        AlertDialog(
            title = stringResource(R.string.enable_notifications),
            message = stringResource(R.string.permission_notification_message),
            confirmButtonText = stringResource(R.string.proceed),
            dismissButtonText = stringResource(R.string.cancel),
            onDismissClick = {
                showNotificationPermissionDialog.value = false
            },
            onConfirmClick = {
                // Opens the system notification settings of this app
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the target package is passed under the framework's APP_PACKAGE
                    // extra key.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    // Below API 26 the same action is used, but the package name and uid are sent
                    // under the plain "app_package" and "app_uid" keys.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(intent)
                showNotificationPermissionDialog.value = false
            }
        )
    }
    // Only the four listed routes draw content here. Any other route draws nothing in this branch,
    // although the dialogs above and the lifecycle listener below still apply.
    when (uiState.route) {
        SettingsRoute.SETTINGS -> {
            // The outer column sits below the status bar and fills the screen. It holds a fixed
            // header button and a scrolling column with the settings sections.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Both strings are looked up here because stringResource must be called inside
                // composition, not inside the click lambda.
                val starRate = stringResource(R.string.rate_us)
                val descriptionRateUs = stringResource(R.string.give_us_5_star_rating)

                // The leading arrow acts as an on-screen back button and leads to the same menu
                // route as the BackHandler above.
                LabeledButton(
                    leadingIconRes = R.drawable.ai_icon_arrow_left,
                    leadingIconDescription = descriptionRateUs,
                    text = starRate,
                    onLeadingClick = {
                        menuNavigation?.invoke(MenuRoute.MENU, null)
                    }
                )
                // The scroll modifier is on this inner column only, so the header button stays in
                // place while the sections scroll. The grey background covers the whole scrolling
                // area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .background(
                            color = AiGreyG50
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // First section: a heading and two informational tiles. Its top padding of
                    // 24.dp is larger than its bottom padding of 12.dp, matching the section
                    // spacing used further down.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 15.dp,
                                top = 24.dp,
                                end = 15.dp,
                                bottom = 12.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            8.dp,
                            Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(
                                    bottom = 12.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val membership = stringResource(R.string.membership)
                            AppBar(
                                appBarTitle = membership,
                            )
                        }

                        // Locale.ROOT keeps the uppercase conversion independent of the device
                        // language, so locale-specific case rules such as the Turkish dotted i do
                        // not change the label.
                        val mhclubNum = stringResource(R.string.mh_club_no)
                        val skyFlyer = stringResource(R.string.sky_flyer)
                        ListTile(
                            leadingIcon = R.drawable.ai_sky_flyer_icon,
                            leadingIconSize = 24.dp,
                            title = stringResource(R.string.flyer),
                            subtitle = mhclubNum,
                            trailingText = skyFlyer.uppercase(Locale.ROOT),
                            trailingTextStyle = AITypography.current.subTitleSWide1.copy(color = AiRedColorText),
                            onClick = {

                            }
                        )
                        // uiState.defaultCountry can be null. In that case the ?. call passes a
                        // null trailingText and the tile shows no trailing value.
                        val defaultLang = stringResource(R.string.default_language)
                        val defaultValue = uiState.defaultCountry
                        ListTile(
                            leadingIcon = R.drawable.ai_language_icon,
                            leadingIconSize = 24.dp,
                            title = stringResource(R.string.language),
                            subtitle = defaultLang,
                            trailingTextStyle = AITypography.current.subTitleSWide1.copy(color = AiRedColorText),
                            trailingText = defaultValue?.uppercase(Locale.ROOT)
                        )
                    }

                    // Second section, notification preferences. It has no top or bottom padding,
                    // so it sits directly under the first section's 12.dp bottom padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 15.dp,
                                end = 15.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            8.dp,
                            Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Column(
                            modifier = Modifier
                                .padding(
                                    bottom = 8.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            AppBar(
                                appBarTitle = stringResource(R.string.notifications),
                            )
                        }
                        // Unlike the other toggles, the trip reminder toggle has no connectivity
                        // check. Switching it off always calls setIsTripReminderEnabled(false) at
                        // once, while switching it on goes through the permission flow and may
                        // finish later through pendingOnGranted.
                        ToggleRow(
                            Title = stringResource(R.string.trip_reminders),
                            Subtitle = stringResource(R.string.trip_reminder_desc),
                            Checked = uiState.isTripReminderEnabled,
                            onCheckedChange = { isChecked ->

                                pendingOnGranted.value = { setIsTripReminderEnabled?.invoke(true) }
                                handleNotificationPermission(
                                    notificationPermissionState,
                                    notificationStatus,
                                    showNotificationPermissionDialog,
                                    isChecked,
                                    onGranted = {
                                        setIsTripReminderEnabled?.invoke(true)
                                    },
                                    onDenied = {
                                        setIsTripReminderEnabled?.invoke(false)
                                    }
                                )

                            },
                        )
                        // The marketing toggle is shown only to users who are not logged in. When
                        // offline, the no-network dialog is shown and neither the permission flow
                        // nor the callback runs.
                        if (!loginState.isLoggedIn) {
                            ToggleRow(
                                Title = stringResource(R.string.marketing_promotions),
                                Subtitle = stringResource(R.string.marketing_promotions_desc),
                                Checked = uiState.isMarketingPromotionsEnabled,
                                onCheckedChange = { isEnabled ->
                                    if (baseUIState.isConnected) {
                                        // The stored action always enables (true), because
                                        // pendingOnGranted only runs after a grant.
                                        pendingOnGranted.value = { enableOrDisableMarketingPromotions(true) }
                                        handleNotificationPermission(
                                            notificationPermissionState,
                                            notificationStatus,
                                            showNotificationPermissionDialog,
                                            isEnabled,
                                            onGranted = {
                                                enableOrDisableMarketingPromotions(true)
                                            },
                                            onDenied = {
                                                enableOrDisableMarketingPromotions(false)
                                            }
                                        )
                                    } else {
                                        showNoNetworkDialog()
                                    }
                                }
                            )
                        }
                    }
                    // Logged-in users get the boarding pass channel section instead of the
                    // marketing toggle. Every toggle here checks connectivity first.
                    if (loginState.isLoggedIn) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = 15.dp,
                                    top = 24.dp,
                                    end = 15.dp,
                                    bottom = 12.dp
                                ),
                            verticalArrangement = Arrangement.spacedBy(
                                8.dp,
                                Alignment.CenterVertically
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Locale.ROOT keeps the heading's uppercase conversion the same on
                            // every device language.
                            val boardingPass = stringResource(R.string.boardingPass).uppercase(Locale.ROOT)

                            AppBar(
                                appBarTitle = boardingPass,
                            )

                            Spacer(5.dp)

                            // Only the SMS toggle goes through the notification permission flow.
                            // Turning it off calls enableDisableSmsPushNotification(false)
                            // directly through onDenied.
                            ToggleRow(
                                Icon = R.drawable.ai_sms_icon,
                                Title = stringResource(R.string.sms),
                                Checked = uiState.isSMSPushNotificationEnabled,
                                onCheckedChange = { isChecked ->
                                    if (baseUIState.isConnected) {

                                        pendingOnGranted.value = { enableDisableSmsPushNotification(true) }
                                        handleNotificationPermission(
                                            notificationPermissionState,
                                            notificationStatus,
                                            showNotificationPermissionDialog,
                                            isChecked,
                                            onGranted = {
                                                enableDisableSmsPushNotification(true)
                                            },
                                            onDenied = {
                                                enableDisableSmsPushNotification(false)
                                            }
                                        )
                                    } else {
                                        showNoNetworkDialog()
                                    }
                                },
                            )
                            // Email and WhatsApp changes need no notification permission, so
                            // isChecked is passed straight through whenever the device is online.
                            ToggleRow(
                                Icon = R.drawable.ai_email_icon,
                                Title = stringResource(R.string.email),
                                Checked = uiState.isEmailNotificationEnabled,
                                onCheckedChange = { isChecked ->
                                    if (baseUIState.isConnected) {
                                        enableDisableEmailNotification(isChecked)
                                    } else {
                                        showNoNetworkDialog()
                                    }
                                }
                            )
                            ToggleRow(
                                Icon = R.drawable.ai_whatsup_icon,
                                Title = stringResource(R.string.whatsapp),

                                Checked = uiState.isWhatsappNotificationEnabled,

                                onCheckedChange = { isChecked ->
                                    if (baseUIState.isConnected) {
                                        enableDisableWhatsappNotification(isChecked)
                                    } else {
                                        showNoNetworkDialog()

                                    }
                                }
                            )
                        }
                    }
                    // About section: version information, the preference center and account
                    // deletion.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 15.dp,
                                top = 24.dp,
                                end = 15.dp,
                                bottom = 12.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            8.dp,
                            Alignment.CenterVertically
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(
                                    bottom = 5.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AppBar(
                                appBarTitle = stringResource(R.string.about),
                            )
                        }
                        ListTile(
                            title = stringResource(R.string.version),
                            trailingText = uiState.appVersion
                        )

                        ListTile(
                            title = stringResource(R.string.os_version),
                            trailingText = uiState.osVersion
                        )
                        // Both the row tap and the trailing icon open the preference center. This
                        // requires the composition's context to be a FragmentActivity, and the
                        // cast throws if it is not.
                        ListTile(
                            leadingIcon = null,
                            leadingIconSize = 24.dp,
                            title = stringResource(R.string.manage_preferences),
                            trailingIcon = R.drawable.ai_external_link_icon,
                            onClick = {
                                PreferenceCenterLauncher.showPreferenceCenter(context, context as FragmentActivity)
                            },
                            onTrailingClick = {
                                PreferenceCenterLauncher.showPreferenceCenter(context, context as FragmentActivity)
                            }
                        )
                        // Both click targets only raise the confirmation dialog. Navigation
                        // happens only from that dialog's proceed button.
                        ListTile(
                            leadingIcon = null,
                            leadingIconSize = 24.dp,
                            title = stringResource(R.string.delete_account),
                            titleColor = AiRed500,
                            trailingIcon = R.drawable.ai_external_link_icon,
                            onClick = {
                                showDeleteAccountConfirmationAlert.value = true
                            },
                            onTrailingClick = {
                                showDeleteAccountConfirmationAlert.value = true
                            },

                        )
                    }
                }
            }
        }
        // The language search gets only a list loader and navigation, with no setter or search
        // callback.
        SettingsRoute.SET_LANGUAGE -> {

            val contentDescription = stringResource(R.string.select_language)

            SettingsSearchScreen(
                appBarTitle = stringResource(R.string.language_title),
                appBarEndingIcon = R.drawable.ai_icon_close,
                searchIcon = R.drawable.ai_search_icon,
                searchBarPlaceHolder = contentDescription,
                uiState = uiState,
                loadLanguageList = loadLanguageList,
                settingsNavigation = settingsNavigation
            )
        }
        // The country search also gets setCountry and the keyword search, so choosing and
        // filtering countries are handled by the caller.
        SettingsRoute.SET_COUNTRY -> {
            SettingsSearchScreen(
                appBarTitle = stringResource(R.string.country_name),
                appBarEndingIcon = R.drawable.ai_icon_close,
                searchIcon = R.drawable.ai_search_icon,
                searchBarPlaceHolder = stringResource(R.string.search_country_name),
                uiState = uiState,
                loadCountryList = loadCountryList,
                setCountry = setCountry,
                searchCountryByKeyWord = searchCountryByKeyWord,
                settingsNavigation = settingsNavigation
            )
        }
        // The delete route shows a fixed embedded web page. Events from the page are ignored, so
        // leaving it depends on settingsNavigation or the system back handler.
        SettingsRoute.DELETE_ACCOUNT -> {
            WebView(
                baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.airline.example/in/en/steps-to-delete-your-loyalty-club-account.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                settingsNavigation = settingsNavigation,
                onWebViewEvent = { _, _ -> },

            )
        }

        else -> {

        }
    }
    // Every lifecycle event except ON_RESUME is ignored. Because notificationStatus is remembered,
    // this refresh is what reflects changes made in system settings or permission dialogs while
    // the screen was in the background.
    AIUtils.GetComposableLifeCycleEvents(onEvent = { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Uses the same API-level branches as the initial value: permission status on API 33+,
            // NotificationManager on API 26 to 32, and NotificationManagerCompat below that.
            notificationStatus.value =
                notificationPermissionState?.status?.isGranted
                    ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
                    } else {
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
        }
    })
}

/**
 * Decides what a notification toggle change does, using the cached notificationStatus rather than
 * a fresh system query. It calls onGranted or onDenied synchronously, or it hands off to a dialog
 * or to a permission request. For example, on API 33 with the permission not granted and no
 * rationale, it launches the request, and the enable action then runs only from the result
 * callback through pendingOnGranted.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun handleNotificationPermission(
    notificationPermissionState: PermissionState?,
    notificationStatus: MutableState<Boolean>,
    showNotificationPermissionDialog: MutableState<Boolean>,
    isEnabled: Boolean,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    // Switching off never needs a permission, so the denied action runs at once and no dialog or
    // request follows.
    if (!isEnabled) {
        onDenied()
        return
    }

    // A non-null state means API 33+, where the runtime permission decides. Otherwise only the
    // system's notifications-enabled flag is checked.
    if (notificationPermissionState != null) {
        when {
            // A cached true value enables right away, with no prompt.
            notificationStatus.value -> onGranted()
            // Once the user has denied the permission, showing the rationale takes priority over a
            // new request. The dialog then sends the user to system settings instead.
            notificationPermissionState.status.shouldShowRationale -> {
                showNotificationPermissionDialog.value = true
            }
            else -> notificationPermissionState.launchPermissionRequest()
        }
    } else {
        // On older devices nothing can be requested at runtime. If notifications are off, the user
        // is sent to system settings through the dialog, and the setting stays unchanged until
        // they toggle again.
        if (notificationStatus.value) {
            onGranted()
        } else {
            showNotificationPermissionDialog.value = true
        }
    }
}
