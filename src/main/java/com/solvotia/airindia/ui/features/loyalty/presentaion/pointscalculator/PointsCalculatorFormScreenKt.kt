/*
 * Renders a loyalty points calculator form and turns its selections into a points request. The
 * user picks an earning way, an airline, a cabin class, a tier level and two airports, and the
 * form keeps these in local Compose state. Each choice is also copied into the shared
 * `pointsDetails` through `updatePointsCalculatorDetails`, and the calculate button reads only
 * those shared values when it calls `getPoints`. The outcome comes back as
 * `uiLoyaltyState.toastMsg`, which the composable checks on each recomposition to choose one of
 * four paths: navigate to the details route, show the no-route sheet, show a toast, or show a
 * loading overlay. Selection values are paired with their codes through string arrays that share
 * the same index order.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import analytics.logAnalyticsEvent
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.Buttons
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.models.GetStarAllianceAirports
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.loyalty.core.models.PointErrorResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.doesAirportSelectionValid
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.doesShowError
import com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus.isAirportSelectionValid
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.AILoyaltyBottomSheet
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.doesNonEmptyFieldError
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiShadow20
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import dialog.AlertDialog
import dialog.ShowLoadingIndicator
import header.LabeledButton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.otp2.AILoyaltyOutlinedTextField
import textfield.ShowInfoStrip

/**
 * The callers own all persistent state and do all loading; this composable only reads
 * `uiLoyaltyState` and reports changes and navigation through the lambda parameters. The local
 * `remember` values are seeded from `pointsDetails` once, so later changes to `pointsDetails` do
 * not reset them. Local and shared state stay in step only because each selection handler updates
 * both.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun PointsCalculatorFormScreen(
    uiLoyaltyState: LoyaltyLandingUiState,
    onBackPressed:(route: LoyaltyRoute)->Unit,
    updatePointsCalculatorDetails:(details: PointsCalculatorFormDetails)->Unit,
    updatePointResponseDetails:()->Unit,
    showLoadingInLoyalty:(show:Boolean)->Unit,
    forwardNavigation:(route: LoyaltyRoute)->Unit,
    getPoints:(originCode:String,destinationCode:String,
               cabinClassCode:String,waySelectedCode:String,
               airlineCode:String,tierLevelCode:String
    )->Unit,
    getTierLevels:()->Unit,
    clearPointsCalculatorDetails:()->Unit,updateErrorResponse:(err:String?)->Unit,
    updateToastMessage:(msg:String?)->Unit
){

    // Logs the page load under the same screen name that the calculate button later passes to
    // `logAnalyticsEvent`.
    OnPageLoadEvent("Loyalty points calculator form")
    // System back does the same as the header back arrow: it navigates to `LOYALTY_HOME` and then
    // clears the stored calculator details, so reopening the form starts from empty state.
    BackHandler {
        onBackPressed.invoke(LoyaltyRoute.LOYALTY_HOME)
        clearPointsCalculatorDetails.invoke()

    }
    // Each label array below is matched to its code array by index. `waysToEarn[i]` pairs with
    // `waysToEarnCode[i]`, and the cabin, tier and airline arrays are paired the same way, so each
    // pair must keep the same length and order.
    val waysToEarn = stringArrayResource(R.array.loyalty_points_calculator_ways).toList()
    val waysToEarnCode = stringArrayResource(R.array.loyalty_points_calculator_ways_code).toList()
    val cabinClasses = stringArrayResource(R.array.tier_main_cabins).toList()
    val cabinClassesCode = stringArrayResource(R.array.tier_main_cabins_code).toList()
    // `waySelectedIndex` indexes `waysToEarnCode` with `[]` in the launched effect and in the
    // radio handler. An index outside that array throws there instead of returning null.
    var selectedOptionIndex by remember {
        mutableIntStateOf(uiLoyaltyState.pointsDetails.waySelectedIndex)
    }
    val tierLevels = stringArrayResource(R.array.tier_levels).toList()
    val tierLevelsCode = stringArrayResource(R.array.tier_levels_code).toList()
    var isCabinClassExpanded by remember { mutableStateOf(false) }
    var selectedCabinClass by remember { mutableStateOf(uiLoyaltyState.pointsDetails.cabinClass?:"") }
    var isTierExpanded by remember { mutableStateOf(false) }
    // The tier code may be null; in that case `indexOf` returns -1 and the label lookup below
    // gives null.
    var selectedTierCode by remember { mutableStateOf(uiLoyaltyState.pointsDetails.tierLevelCode) }
    // The stored label wins. Without one, the label is found from the code: a code at position 2
    // of `tierLevelsCode` gives `tierLevels[2]`, and an unknown code gives null.
    var selectedTier by remember {
        mutableStateOf<String?>(
            uiLoyaltyState.pointsDetails.tierLevel
                ?: tierLevels.getOrNull(tierLevelsCode.indexOf(selectedTierCode))
        )
    }
    // Controls the no-internet alert at the end of the composable; no code in this composable sets
    // it to true.
    var showNetworkDialogue by remember { mutableStateOf(false) }

    // Hold the chosen airports as full `AirportDetails`. They feed the airport text fields, the
    // origin/destination arguments of the airport search, and the destination error check.
    var toAirportAi by remember { mutableStateOf(uiLoyaltyState.pointsDetails.destinationAirportCodeAi) }
    var fromAirportAi by remember { mutableStateOf(uiLoyaltyState.pointsDetails.originAirportCodeAi) }
    // These hold only the raw value passed to a text field's `onValueChange`.
    // `fromAirportSelected` drives the origin field's error flag, and both are reset to null when
    // the airline changes.
    var fromAirportSelected by remember { mutableStateOf<String?>(null) }
    var toAirportSelected by remember { mutableStateOf<String?>(null) }
    // When either flag is true, the airport search is composed. The flag that is true decides
    // which field the search result fills.
    var showFromAirportSearch by remember { mutableStateOf(false) }
    var showToAirportSearch by remember { mutableStateOf(false) }
    val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current

    //airlines
    var showAirline by remember { mutableStateOf(false) }
    val airlinesName = stringArrayResource(R.array.airlins_name).toList()
    val airlinesNameCode = stringArrayResource(R.array.airlins_name_code).toList()
    // Starts as "AI" and changes only when the stored `airlineCode` is non-empty. The assignment
    // below runs on every recomposition, so the shared state always overrides the local value. The
    // code selects the airport search source, the tier field background and whether the tier sheet
    // may open.
    var selectedAirlineCode by remember { mutableStateOf("AI") }
    if (uiLoyaltyState.pointsDetails.airlineCode.isNullOrEmpty().not()) {
        selectedAirlineCode = uiLoyaltyState.pointsDetails.airlineCode ?: ""
    }
    var selectedAirline by remember { mutableStateOf(uiLoyaltyState.pointsDetails.airlineName ?: "") }
    val context = LocalContext.current

    // Keyed on `Unit`, so it runs once when the composable enters composition. When tiers are
    // enabled and no tier is stored, it defaults the code to the first membership's main tier
    // level and the label to the matching entry. It then writes way and tier back to shared state
    // so a calculation works without the user touching either field.
    LaunchedEffect(Unit) {
        if (uiLoyaltyState.pointsDetails.tierLevelEnabled){
            if (uiLoyaltyState.pointsDetails.tierLevelCode.isNullOrEmpty()){
                selectedTierCode=uiLoyaltyState.membershipDetails.firstOrNull()?.mainTier?.level

            }
            if (uiLoyaltyState.pointsDetails.tierLevel.isNullOrEmpty()) {
                selectedTier = tierLevels.getOrNull(tierLevelsCode.indexOf(selectedTierCode))
            }
            updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                waySelected = waysToEarn.getOrNull(selectedOptionIndex),
                waySelectedCode = waysToEarnCode[selectedOptionIndex],
                waySelectedIndex = selectedOptionIndex,
                tierLevel = selectedTier,
                tierLevelCode = selectedTierCode
            ))
        }
    }
    // Set when a successful response carries no earn, burn or upgrade points. It shows
    // `NoRouteBottomScreen` until that sheet is dismissed.
    var showSubmitError by remember {
        mutableStateOf(false)
    }
    if (showSubmitError) {
        NoRouteBottomScreen(
            uiState = uiLoyaltyState,
            isTitleEnabled = true,
            category = "",
            onDismiss = { showSubmitError = false })
    }
    // `toastMsg` acts as the result channel for requests. Each handled branch except the last
    // resets it with `updateToastMessage("")` before acting, because this check runs during
    // composition and would otherwise navigate or toast again on every recomposition.
    if (uiLoyaltyState.toastMsg.equals(stringResource(id = R.string.valid_data))){
        updateToastMessage.invoke("")

        // Points are missing only when all three lists are null or empty; then the no-route sheet
        // is shown and the screen does not navigate.
        if (uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.earn.isNullOrEmpty()
            && uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.burn.isNullOrEmpty()
            && uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.upgrade.isNullOrEmpty()
        ){
            showSubmitError = true
        }else {
            // Builds the result tabs in a fixed order from the lists that have entries. For
            // example, earn and upgrade non-empty with burn empty gives ["Earn", "Upgrade"]. The
            // tab list is stored before navigating so the details screen can read it.
            val list = arrayListOf<String>()
            if (uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.earn.isNullOrEmpty().not()){
                list.add("Earn")
            }
            if (uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.burn.isNullOrEmpty().not()){
                list.add("Redeem")
            }
            if (uiLoyaltyState.pointsTierLevel?.responsePayload?.points?.upgrade.isNullOrEmpty().not()){
                list.add("Upgrade")
            }
            updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                pointsTabList = list
            ))
            forwardNavigation.invoke(LoyaltyRoute.POINTS_CALCULATOR_DETAILS)
        }

    }else if (uiLoyaltyState.toastMsg?.contains("4000")==true){
        updateToastMessage.invoke("")
        // Reads the whole message as a JSON `PointErrorResponse`. `runCatching` turns a parse
        // failure into null, so `updateErrorResponse` then receives null instead of the call
        // throwing during composition.
        val errorResponse: PointErrorResponse? = runCatching { parseResponse(uiLoyaltyState.toastMsg.toString()) }.getOrNull()
        val errorMessage = errorResponse?.errors?.firstOrNull()?.message
        updateErrorResponse.invoke(errorMessage)

        // On this error path, all three tabs are always offered and the screen still moves to the
        // details route, carrying the first error message, if any.
        val list = arrayListOf<String>()
        list.add("Earn")
        list.add("Redeem")
        list.add("Upgrade")

        updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
            pointsTabList = list
        ))
        forwardNavigation.invoke(LoyaltyRoute.POINTS_CALCULATOR_DETAILS)

    }else if (uiLoyaltyState.toastMsg?.contains(stringResource(id = R.string.edit_profile_success_message))==true){
        // Reacts to a message containing the profile-edit success text by showing a short
        // confirmation toast.
        Toast.makeText(context,stringResource(id = R.string.changes_confirm),Toast.LENGTH_SHORT).show()
        updateToastMessage.invoke("")
    }else if (uiLoyaltyState.toastMsg.equals(stringResource(id = R.string.member_details_response))){
        Toast.makeText(context,stringResource(id = R.string.member_details),Toast.LENGTH_SHORT).show()
        updateToastMessage.invoke("")
    }else if (uiLoyaltyState.toastMsg.equals(stringResource(id = R.string.lock_account_success_title))){
        // This message is not cleared, so the transparent loading indicator stays on screen for as
        // long as `toastMsg` keeps this value.
        ShowLoadingIndicator(isTransparent = true, onDismiss = {})
    }
    if (showFromAirportSearch || showToAirportSearch) {

        val pickupSearchTitle =
            if (showFromAirportSearch) stringResource(id = R.string.from) else stringResource(id = R.string.to)
        // The airport source depends on the airline code. Any code other than "AI" uses
        // `GetStarAllianceAirports`. "AI" uses `GetOriginBasedDestination`, which receives both
        // current codes (empty when unset) and whether the origin field opened the search.
        val coreUiData = if (selectedAirlineCode != "AI") {
            GetStarAllianceAirports()
        } else {
            GetOriginBasedDestination(
                originAirportCode = fromAirportAi?.airportCode ?: "",
                destinationAirportCode = toAirportAi?.airportCode ?: "",
                isFromClicked = showFromAirportSearch
            )
        }
        CoreUIInteractor(
            screen = CoreScreen.SEARCH,
            title = pickupSearchTitle,
            data = coreUiData,
            onSuccessCallback = { coreState, isLoading, clearToAirport ->
                if (coreState is AirportDetails) {

                    if (showFromAirportSearch) {

                        // The chosen origin is saved locally and in shared state, together with
                        // its city as `originName` and its code as `originCode`. The search flag
                        // is cleared first, so the search closes on the next recomposition.
                        fromAirportAi = coreState
                        showFromAirportSearch = false
                        updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                            originAirportCodeAi = fromAirportAi,
                            originName = coreState.airportCity,
                            originCode = coreState.airportCode
                        ))
                        // Open the destination search right after a valid origin when no destination is set yet
                        if (isAirportSelectionValid(coreState,toAirportAi) && toAirportAi==null){

                            // The destination search is reopened on a later main-thread message,
                            // 100 ms after this callback, instead of inside the callback that just
                            // set `showFromAirportSearch` to false.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                showToAirportSearch = true
                            }, 100)
                        }

                    } else if (showToAirportSearch) {

                        // Mirrors the origin branch for the destination, but it never opens
                        // another search afterwards.
                        toAirportAi = coreState
                        showToAirportSearch = false
                        updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                            destinationAirportCodeAi = toAirportAi,
                            destinationName = coreState.airportCity,
                            destinationCode = coreState.airportCode
                        ))

                    }

                }
                if (isLoading is Boolean) {
                    // Forwards the search's loading state so the caller can show or hide its
                    // loading indicator; values that are not `Boolean` are ignored.
                    showLoadingInLoyalty.invoke(isLoading)
                }
                if (clearToAirport == true) {
                    // Clears only the local destination. `destinationAirportCodeAi` in shared
                    // state keeps its previous value until a new destination is picked or the
                    // airline changes.
                    toAirportAi = null
                }
            },
            onDismiss = {
                showFromAirportSearch = false
                showToAirportSearch= false
            }
        )
    }

    if (isCabinClassExpanded) {
        // On pick, stores the label and maps it to its code by position. A label missing from
        // `cabinClasses` gives -1 from `indexOf` and a null `cabinClassCode`.
        AILoyaltyBottomSheet(
            title = stringResource(id = R.string.cabinclass),
            onItemClick = {
                selectedCabinClass = it
                isCabinClassExpanded = false
                updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                    cabinClass = selectedCabinClass,
                    cabinClassCode = cabinClassesCode.getOrNull(cabinClasses.indexOf(it))
                ))

            },
            onDismiss = { isCabinClassExpanded = false },
            selectedValue = selectedCabinClass,
            items = stringArrayResource(R.array.tier_main_cabins).toList()
        )
    }

    // The tier sheet opens only when the airline is Air India by name or by code. Otherwise,
    // focusing the tier field sets `isTierExpanded` but shows nothing.
    if (isTierExpanded && (selectedAirline == "Air India" || selectedAirlineCode == "AI")) {
        AILoyaltyBottomSheet(title = stringResource(id = R.string.tier_level),
            onItemClick = {
                selectedTier = it
                isTierExpanded = false
                updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                    tierLevel = selectedTier,
                    tierLevelCode = tierLevelsCode.getOrNull(tierLevels.indexOf(it))
                ))
            },
            onDismiss = { isTierExpanded = false },
            selectedValue = selectedTier.toString(),
            items = tierLevels)
    }
    if(showAirline){
        // Changing the airline resets both airports locally and in shared state, because the
        // airport list source depends on the airline. The tier is reset from that airline as well.
        AILoyaltyBottomSheet(
            title = stringResource(id = R.string.select_airline),
            onItemClick = {
                selectedAirline = it
                toAirportAi = null
                fromAirportAi = null
                showAirline = false
                fromAirportSelected = null
                toAirportSelected = null
                val tierLevelCode = if (selectedAirline == "Air India") {
                    if (uiLoyaltyState.pointsDetails.tierLevelCode.isNullOrEmpty().not()) {
                        uiLoyaltyState.pointsDetails.tierLevelCode
                    } else {
                        uiLoyaltyState.membershipDetails.firstOrNull()?.mainTier?.level ?: ""
                    }
                }else{
                    ""
                }
                selectedTierCode=tierLevelCode

                selectedTier = if (selectedAirline == "Air India") {
                    if (uiLoyaltyState.pointsDetails.tierLevel.isNullOrEmpty().not()) {
                        uiLoyaltyState.pointsDetails.tierLevel
                    } else {
                        tierLevels.getOrNull(tierLevelsCode.indexOf(selectedTierCode)) ?: ""
                    }
                } else {
                    ""
                }
                updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                    airlineName = selectedAirline,
                    airlineCode = airlinesNameCode.getOrNull(airlinesName.indexOf(it)),
                    originAirportCodeAi = null,
                    destinationAirportCodeAi = null,
                    tierLevelEnabled = selectedAirline == "Air India",
                    tierLevel = selectedTier,
                    tierLevelCode = selectedTierCode
                ))

            },
            onDismiss = {
                showAirline = false
            },
            selectedValue = selectedAirline,
            items = airlinesName
        )

    }
    // While `isLoading` is true, the form is replaced by the opaque loading indicator, so its
    // fields cannot be edited during a request.
    if (uiLoyaltyState.isLoading.not()){
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(bottom = 58.dp)
                .background(aiBackgroundDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header back arrow repeats the `BackHandler` steps in the same order.
            LabeledButton(
                backIcon = R.drawable.ic_back,
                onBackPress = {
                    onBackPressed.invoke(LoyaltyRoute.LOYALTY_HOME)
                    clearPointsCalculatorDetails.invoke()

                },
                title = stringResource( id = R.string.back ).uppercase(),
                )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(18.dp)
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .background(aiWhite)
                        .padding(start = 18.dp, top = 14.dp, end = 18.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ){
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // One radio button per earning way. Selecting one saves the label, the
                        // code at the same index and the index itself, so the launched effect and
                        // the request agree on the way.
                        waysToEarn.forEachIndexed { index, text ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(end = 28.dp)
                            ) {
                                RadioButton(
                                    selected = (index == selectedOptionIndex),
                                    onClick = {
                                        selectedOptionIndex = index
                                        updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                                            waySelected = waysToEarn.getOrNull(selectedOptionIndex),
                                            waySelectedCode = waysToEarnCode[selectedOptionIndex],
                                            waySelectedIndex = selectedOptionIndex
                                        ))

                                    },
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(end = 8.dp),
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = aiButtonPrimary,
                                        unselectedColor = aiGrey
                                    )
                                )
                                Text(
                                    text = text,
                                    style = AITypography.current.bodyMedium,
                                    color = aiTextBody
                                )
                            }
                        }
                    }

                    // Read-only field: focusing it or tapping its arrow opens the airline sheet,
                    // and typing never changes the value.
                    AILoyaltyOutlinedTextField(
                        value = selectedAirline,
                        onValueChange = {},
                        label = stringResource(id = R.string.airlines),
                        readOnly = true,
                        isError = false,
                        showTrailingIcon = true,
                        trailingIconRes = R.drawable.ic_dropdown_arrow,
                        onTrailingIconClick = {
                            showAirline = true
                        },
                        onFocusChanged = { if (it.isFocused) {
                            showAirline = true
                        } },
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        isRequired = true
                    )

                    // Opening the cabin sheet hides the soft keyboard first, since focusing a
                    // read-only field may have raised it.
                    AILoyaltyOutlinedTextField(
                        value = selectedCabinClass,
                        onValueChange = {},
                        label = stringResource(id = R.string.book_cabin_class),
                        readOnly = true,
                        isError = doesNonEmptyFieldSpaceError(selectedCabinClass),
                        showTrailingIcon = true,
                        trailingIconRes = R.drawable.ic_dropdown_arrow,
                        onTrailingIconClick = {
                            keyboardController?.hide()
                            isCabinClassExpanded = true
                        },
                        onFocusChanged = { if (it.isFocused) {
                            keyboardController?.hide()
                            isCabinClassExpanded = true
                        } },
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        isRequired = true)

                    // An empty-string tier label falls back to the label for `selectedTierCode`; a
                    // null label shows as empty text without that lookup.
                    val tierValue = if (selectedTier?.isEmpty() == true) {
                        tierLevels.getOrNull(tierLevelsCode.indexOf(selectedTierCode)) ?: ""
                    } else {
                        selectedTier ?: ""
                    }
                    AILoyaltyOutlinedTextField(
                        value = tierValue,
                        onValueChange = {},
                        label = stringResource(id = R.string.select_tier_level),
                        backgroundColor = if (selectedAirlineCode == "AI") aiTransparent else aiShadow20,
                        readOnly = true,
                        isError = doesNonEmptyFieldError(selectedTier),
                        showTrailingIcon = true,
                        trailingIconRes = R.drawable.ic_dropdown_arrow,
                        onTrailingIconClick = {
                            keyboardController?.hide()
                            isTierExpanded = true
                        },
                        onFocusChanged = { if (it.isFocused) {
                            keyboardController?.hide()
                            isTierExpanded = true
                        } },
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        isRequired = true)

                    // Shows "City (CODE)", for example "Mumbai (BOM)", only when the origin has a
                    // non-empty city; otherwise the field is blank.
                    val fromAirportText = if (fromAirportAi?.airportCity.isNullOrEmpty().not()) {
                        "${fromAirportAi?.airportCity} (${fromAirportAi?.airportCode})"
                    } else {
                        ""
                    }
                    // The value change also rewrites `originAirportCodeAi` in shared state with
                    // the current local origin.
                    AILoyaltyOutlinedTextField(
                        value = fromAirportText,
                        onValueChange = { value ->
                            fromAirportSelected = value
                            updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                                originAirportCodeAi = fromAirportAi
                            ))
                        },
                        label = stringResource(id = R.string.departing_from),
                        readOnly = true,
                        isError = doesShowError(fromAirportSelected),
                        showTrailingIcon = true,
                        trailingIconRes = R.drawable.ic_dropdown_arrow,
                        onTrailingIconClick = {
                            showFromAirportSearch = true
                        },
                        onFocusChanged = { if (it.isFocused) {
                            showFromAirportSearch = true
                        } },
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        isRequired = true)

                    val toAirportText = if (toAirportAi?.airportCity.isNullOrEmpty().not()) {
                        "${toAirportAi?.airportCity} (${toAirportAi?.airportCode})"
                    } else {
                        ""
                    }
                    AILoyaltyOutlinedTextField(
                        value = toAirportText,
                        onValueChange = { value ->
                            toAirportSelected = value
                        },
                        label = stringResource(id = R.string.departing_to),
                        readOnly = true,
                        isError = doesAirportSelectionValid(fromAirportAi, toAirportAi),
                        showTrailingIcon = true,
                        trailingIconRes = R.drawable.ic_dropdown_arrow,
                        onTrailingIconClick = {
                            showToAirportSearch = true
                        },
                        onFocusChanged = { if (it.isFocused) {
                            showToAirportSearch = true
                        } },
                        unfocusedBorderColor = aiUnfocusedBorderColor,
                        isRequired = true)
                    // The info strip follows the airline code stored in shared state, not the
                    // local `selectedAirlineCode`.
                    if (uiLoyaltyState.pointsDetails.airlineCode.equals("AI")) {
                        ShowInfoStrip(title = stringResource(id = R.string.points_calculator_ai_info))
                    }
                }

                // Stays disabled until `uiLoyaltyState.isButtonEnabled` allows it; that flag is
                // decided outside this composable.
                Buttons(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    enabled = uiLoyaltyState.isButtonEnabled,
                    title = stringResource(id = R.string.calculate_points),
                    onClick = {
                        updatePointResponseDetails.invoke()
                        logAnalyticsEvent(
                            "Loyalty points calculator form",
                            "Loyalty points calculator details",
                            null,
                            null
                        )
                        val list = arrayListOf(
                            uiLoyaltyState.pointsDetails.airlineName,
                            uiLoyaltyState.pointsDetails.cabinClass
                        )
                        if (uiLoyaltyState.pointsDetails.tierLevel.isNullOrEmpty().not()) {
                            list.add(uiLoyaltyState.pointsDetails.tierLevel)
                        }
                        updatePointsCalculatorDetails.invoke(uiLoyaltyState.pointsDetails.copy(
                            pointsDataList = list.filterNotNull()
                        ))
                        getPoints.invoke(
                            uiLoyaltyState.pointsDetails.originAirportCodeAi?.airportCode ?: "",
                            uiLoyaltyState.pointsDetails.destinationAirportCodeAi?.airportCode ?: "",
                            uiLoyaltyState.pointsDetails.cabinClassCode.toString(),
                            uiLoyaltyState.pointsDetails.waySelectedCode.toString(),
                            uiLoyaltyState.pointsDetails.airlineCode.toString(),
                            uiLoyaltyState.pointsDetails.tierLevelCode ?: ""
                        )
                    }
                )
            }
        }
    }else{
        // Shown in place of the whole form while a request is loading.
        ShowLoadingIndicator(isTransparent = false, onDismiss = {})
    }
    // Uses the no-internet title with a single button that only closes the dialog.
    if (showNetworkDialogue){
        val title = stringResource(id = R.string.no_internet_title)
        val message =  stringResource(id = R.string.member_details)
        val button = stringResource(id = R.string.lets_go)
        AlertDialog(title = title, message = message, button = button, onButtonClick = {
            showNetworkDialogue=false })
    }
}



/**
 * Returns true only for a non-null string of one or two characters. For example, "AB" gives true,
 * while "" and "Economy" give false.
 */
fun doesNonEmptyFieldSpaceError(field: String?): Boolean {
    return !field.isNullOrEmpty() && field.length <= 2
}

/**
 * Decodes the text as JSON into `PointErrorResponse` with the default `Json` settings. Malformed
 * JSON or a mismatched shape throws, so callers wrap it in `runCatching`.
 */
fun parseResponse(json: String): PointErrorResponse {
    return Json.decodeFromString<PointErrorResponse>(json)
}
