/*
 * Renders the check-in flow as one composable that switches on the UI state's external route first
 * and then on its internal route, showing the scanner, its walkthrough, the manual entry form with
 * upcoming trips, or a web view. Field text lives in locally remembered state, and the plain
 * helper functions below decide which keystrokes are accepted, when a field shows an error and
 * when the check-in button is enabled. Navigation leaves through callbacks, and status bar changes
 * are pushed through setBaseUIState as copies of the current base state. A scanned barcode that
 * carries both a last name and a PNR fills the fields and jumps straight to the web view.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import banner.IconTextBanner as ImageBanner
import button.AIOutlinedButton
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import emptystate.EmptyStateMessage
import java.util.Locale
import app.syrirex.components.GradientCard
import app.scanner.ScanningInteractor
import divider.LineDivider as SeparatorLine
import app.otp2.AIOutlinedTextField
import toolbar.BackLabel

/**
 * Only A_EYE and A_EYE_SCAN_WALKTHROUGH as external routes take over the screen; any other
 * external route falls through to the internal route switch, where routes other than CHECK_IN and
 * WEB_VIEW draw nothing.
 */
@Composable
fun CheckInScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: CheckInUIState,
    checkInNavigation: (CheckInRoute, Any?, Int?) -> Unit,
    checkInExternalNavigation: (CheckInExternalRoute, Any?) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    webViewEventListener: (String, Boolean) -> Unit,
    ticketPNR: String? = null,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    navController: NavController? = null,
    setPnrAndLastName: (BarcodeExtractedDetails) -> Unit
) {
    val context = LocalContext.current


    // Intercepts system back while this composable is in composition, so the default back
    // behaviour is replaced by the routing in backHandler.
    BackHandler {
        backHandler(menuNavigation, homeNavigation, navController, context)
    }

    // remember keeps the typed value across recompositions only; it starts again from an empty
    // string whenever this composable re-enters composition.
    var lastName by remember {
        mutableStateOf("")
    }

    var pnrOrTicketNumber by remember {
        mutableStateOf("")
    }

    // Keyed on ticketPNR, so each new non-null value overwrites whatever the user typed, while
    // null leaves the field untouched.
    LaunchedEffect(ticketPNR) {
        if (ticketPNR != null) {
            pnrOrTicketNumber = ticketPNR
        }
    }

    when (uiState.externalRoute) {
        CheckInExternalRoute.A_EYE -> {

            // The info action first turns scanning off and sets a black status bar, then opens the
            // walkthrough.
            ScanningInteractor(
                baseUIState = baseUIState,
                onCheckInRoute = checkInExternalNavigation,
                setBaseUIState = setBaseUIState,
                onInfoClicked = {
                    setBaseUIState(
                        baseUIState.copy(
                            statusBarColor = AiBlack,
                            isScanning = false
                        )
                    )
                    checkInExternalNavigation(
                        CheckInExternalRoute.A_EYE_SCAN_WALKTHROUGH, null
                    )
                }
            )

        }

        CheckInExternalRoute.A_EYE_SCAN_WALKTHROUGH -> {

            // Because this is keyed on isAppearanceLightStatusBars, any change to that flag reruns the
            // effect, which forces it back to false while the walkthrough is shown.
            LaunchedEffect(baseUIState.isAppearanceLightStatusBars) {
                setBaseUIState(
                    baseUIState.copy(
                        isAppearanceLightStatusBars = false
                    )
                )
            }

            // Starting a scan from the walkthrough reverses the info action: it sets a transparent
            // status bar and isScanning to true before navigating back to the scanner.
            GradientCard(
                title = stringResource(2131886462),
                onAEyeButtonClicked = {
                    setBaseUIState(
                        baseUIState.copy(
                            statusBarColor = AiTransparent,
                            isScanning = true

                        )
                    )

                    checkInExternalNavigation(CheckInExternalRoute.A_EYE, null)

                }
            )
        }

        else -> {
            when (uiState.route) {
                CheckInRoute.CHECK_IN -> {

                    // The safe cast yields null for any other type of externalData, and then the
                    // effect below does nothing.
                    val data = uiState.externalData as? BarcodeExtractedDetails

                    // If `data` is not null, perform actions
                    LaunchedEffect(uiState.externalData) {
                        // Both a non-blank last name and a non-blank PNR are required; for
                        // example, a scan with lastName "SMITH" and pnr null fills nothing and
                        // stays on the form. Since the effect is keyed on externalData, it runs
                        // once per new value, not on every recomposition.
                        data?.lastName?.let {
                            if (it.isNotBlank()) {
                                if (!data.pnr.isNullOrBlank()) {
                                    pnrOrTicketNumber = data.pnr ?: ""
                                    lastName = data.lastName ?: ""

                                    setPnrAndLastName(data)
                                    // A null trip index means the web view is opened for the typed
                                    // or scanned booking rather than for an upcoming trip card.
                                    checkInNavigation(
                                        CheckInRoute.WEB_VIEW,
                                        null,
                                        null
                                    )

                                }
                            }
                        }

                    }

                    OnPageLoadEvent(
                        pageName = "Check In"
                    )

                    // The whole screen, trip cards included, scrolls as one column; the cards are
                    // drawn by a plain loop, so every card is composed at once.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .background(
                                AiWhite,
                                shape = RectangleShape
                            ),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
                    ) {

                        BackLabel(
                            icon = 2131231569,
                            title = stringResource(2131886468),
                            onClick = {

                                backHandler(
                                    menuNavigation, homeNavigation, navController, context
                                )
                            }
                        )

                        ImageBanner(2131231716, stringResource(2131886339))

                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top)
                        ) {

                            GradientCard(
                                onAEyeButtonClicked = {
                                    checkInExternalNavigation(
                                        CheckInExternalRoute.A_EYE,
                                        null
                                    )
                                },
                                title = stringResource(2131886462)
                            )

                            // Box stacks the circular "OR" label centred on top of the divider
                            // line, which is inset 88dp on each side.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                SeparatorLine(Modifier.padding(horizontal = 88.dp))

                                Card(
                                    shape = CircleShape,
                                    colors = CardDefaults.cardColors(containerColor = AiWhite)
                                ) {
                                    Text(
                                        text = "OR",
                                        modifier = Modifier.padding(8.dp)
                                    )
                                }
                            }

                            Column(
                                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top)
                            ) {

                                // A new value is kept if it is all digits and at most 15 long, or
                                // all letters and digits and at most 6 long; otherwise the old
                                // value stays. For example, twelve digits pass the first branch,
                                // "ABC12" passes the second, and typing a seventh character after
                                // "ABC123" is dropped. Character capitalization on the keyboard is
                                // only a hint, and lowercase letters also pass.
                                AIOutlinedTextField(
                                    value = pnrOrTicketNumber,
                                    onValueChange = { it ->

                                        if (validateTicketNumber(it) && it.length <= 15) {
                                            pnrOrTicketNumber = it
                                        } else if (validatePNR(it) && it.length <= 6) {
                                            pnrOrTicketNumber = it
                                        }

                                    },
                                    label = AnnotatedString(stringResource(2131886368)),
                                    modifier = Modifier.fillMaxWidth(),
                                    placeholder = stringResource(2131886371),
                                    suffix = stringResource(2131886367),
                                    isError = doesShowPnrError(pnrOrTicketNumber),
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Characters
                                    ),
                                    singleLine = true,
                                    onClear = {
                                        pnrOrTicketNumber = ""
                                    }

                                )

                                // Input is kept only if it matches the last-name pattern and is at
                                // most 25 long, so "O'NEIL" is accepted while "O''NEIL" leaves the
                                // previous value in place.
                                AIOutlinedTextField(
                                    value = lastName,
                                    onValueChange = { it ->

                                        if (validateLastName(
                                                it
                                            ) && it.length <= 25
                                        ) {
                                            lastName = it
                                        }

                                    },
                                    label = AnnotatedString(stringResource(2131887213)),
                                    modifier = Modifier.fillMaxWidth(),
                                    placeholder = stringResource(2131887214),
                                    suffix = stringResource(2131887212),
                                    isError = doesShowLastNameError(lastName),
                                    keyboardOptions = KeyboardOptions(
                                        capitalization = KeyboardCapitalization.Characters
                                    ),
                                    singleLine = true,
                                    showClearIcon = true, clearIconRes = 2131231637,
                                    onClear = {
                                        lastName = ""
                                    }

                                )


                                // On click the typed values are written onto uiState before
                                // navigating, with a null trip index as in the scan path.
                                AIOutlinedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = isCheckInButtonEnabled(
                                        pnrOrTicketNumber, lastName
                                    ),
                                    text = stringResource(2131886467),
                                    onClick = {

                                        uiState.pnrOrTicketNumber = pnrOrTicketNumber
                                        uiState.lastName = lastName

                                        checkInNavigation(
                                            CheckInRoute.WEB_VIEW,
                                            null,
                                            null
                                        )
                                    }
                                )


                            }
                        }

                        // Locale.ROOT keeps the uppercasing the same on every device locale, so
                        // letters such as i are not mapped by locale-specific rules.
                        Text(
                            text = stringResource(2131888280).uppercase(Locale.ROOT),
                            modifier = Modifier.padding(start = 24.dp, top = 32.dp, bottom = 16.dp),
                            color = AiDarkBlack,
                            style = AITypography.current.overLine
                        )

                        // Null and empty trip lists both show the empty-state message; the loop
                        // below then runs zero times.
                        if (uiState.upcomingTripData.isNullOrEmpty()) {
                            Column(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .padding(24.dp)
                            ) {
                                EmptyStateMessage(2131886478, 2131886479)
                            }

                        }




                        // The index i goes as the third argument of checkInNavigation, telling the
                        // web view route which trip card was tapped.
                        for (i in 0 until (uiState.upcomingTripData?.size ?: 0)) {

                            UpcomingTripsCardCheckIn(
                                state = uiState,
                                itemIndex = i,
                                onCardClick = {
                                    checkInNavigation(
                                        CheckInRoute.WEB_VIEW,
                                        null,
                                        i
                                    )
                                }
                            )
                            // A zero-size Spacer with 8dp padding on every side takes 16dp of
                            // height, the gap between cards.
                            Spacer(modifier = Modifier.padding(8.dp))


                        }


                    }

                }

                CheckInRoute.WEB_VIEW -> {

                    // Keyed on both status bar values, so any change to either reruns the effect
                    // and restores dark icons on a white bar while the web view is shown.
                    LaunchedEffect(baseUIState.isAppearanceLightStatusBars, baseUIState.statusBarColor) {
                        setBaseUIState(
                            baseUIState.copy(
                                isAppearanceLightStatusBars = false,
                                statusBarColor = AiWhite

                            )
                        )
                    }

                    // The first element is used as the page URL and the second as the form fields
                    // sent with it.
                    val data = uiState.data as Pair<String, Map<String, String>>

                    // WebView's two-argument navigation callback is adapted by adding a null trip
                    // index.
                    WebView(
                        baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        url = data.first,
                        formData = data.second,
                        pageHeader = stringResource(2131886458),
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        checkInNavigation = { route, routeData ->
                            checkInNavigation(route, routeData, null)
                        }
                    ) { event, isEnabled ->
                        webViewEventListener(event, isEnabled)
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * If neither navigation callback is given but a controller is, it navigates to the "Home" route;
 * otherwise it calls each callback that is non-null, both if both are present, and does nothing
 * when all three are null.
 */
fun backHandler(
    menuNavigation: ((MenuRoute, Any?) -> Unit)?,
    homeNavigation: ((HomeRoute, Any?) -> Unit)?,
    navController: NavController?,
    context: Context
) {
    if (homeNavigation == null && menuNavigation == null && navController != null) {
        navController.navigate("Home")
    }
    homeNavigation?.invoke(HomeRoute.HOME, null)
    menuNavigation?.invoke(MenuRoute.MENU, null)

}

/**
 * Returns true only when every character is a digit, so an empty string gives true; Char.isDigit
 * also accepts non-ASCII Unicode digits.
 */
fun validateTicketNumber(number: String): Boolean {

    for (char in number) {
        if (!char.isDigit()) {
            return false
        }
    }
    return true
}

/**
 * Returns true when every character is a letter or a digit, so an empty string also gives true;
 * Unicode letters in any script count.
 */
fun validatePNR(number: String): Boolean {

    return number.all { it.isLetter() } || number.all { it.isLetterOrDigit() }
}

fun validateLastName(lastName: String): Boolean {

    // The pattern allows the empty string, or runs of ASCII letters joined by a single space,
    // apostrophe or hyphen, with one optional trailing space so a space can be typed before the
    // next word; the lookahead caps the length at 25. For example, "ANNE-MARIE " matches, while
    // "ANNE--MARIE" and "JOHN  " do not.
    val pattern = "^$|^(?=.{0,25}\$)[A-Za-z]+([ '-][A-Za-z]+)*[ ]?$"
    return Regex(pattern).matches(lastName)

}

fun doesShowPnrError(pnrOrTicketNumber: String): Boolean {

    // An error shows for non-empty text that is neither a 6-character PNR nor a 13 to 15 digit
    // ticket number, so it also appears while a value is still being typed. For example, "ABC12"
    // and twelve digits show an error, but "ABC123" and thirteen digits do not.
    return pnrOrTicketNumber.isNotEmpty() && !(validatePNR(pnrOrTicketNumber) && pnrOrTicketNumber.length == 6) && !(validateTicketNumber(
        pnrOrTicketNumber
    ) && pnrOrTicketNumber.length in 13..15)

}

fun doesShowLastNameError(lastName: String): Boolean {

    // Only a single character counts as an error; an empty field shows none, and 25 is already
    // capped by input filtering.
    return lastName.isNotEmpty() && lastName.length < 2

}

fun isCheckInButtonEnabled(pnrOrTicketNumber: String, lastName: String): Boolean {

    // Uses the same length rules as doesShowPnrError but also needs a last name of at least 2
    // characters; "ABC123" with "LI" enables the button, "ABC123" with "" does not, and "123456"
    // passes through the PNR branch because digits count there too.
    return (validatePNR(pnrOrTicketNumber) && pnrOrTicketNumber.length == 6 && lastName.length >= 2) || (validateTicketNumber(
        pnrOrTicketNumber
    ) && pnrOrTicketNumber.length in 13..15 && lastName.length >= 2)

}
