/*
 * Hosts several shared screens behind one entry point: the CoreScreen value picks the OTP bottom
 * sheet, the country code or nationality picker, or the airport search. All branches share one
 * Hilt-provided CoreViewModel, and its collected UI state is handed to whichever screen is shown.
 * Results go back through onSuccessCallback, and its three untyped arguments mean different things
 * per branch: a verified flag, a telephone code, a nationality name and code, or a chosen airport.
 * Picker branches start their data loads inside a LaunchedEffect keyed on Unit, so each load runs
 * once when the branch enters composition rather than on every recomposition.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.models.GetOriginBasedDestination
import com.solvotia.airindia.ui.core.models.GetStarAllianceAirports
import com.solvotia.airindia.ui.core.presentation.countrycode.CountryCodeScreen
import com.solvotia.airindia.ui.core.presentation.nationalityselection.NationalityScreen
import com.solvotia.airindia.ui.core.presentation.otp.OtpBottomSheetContent
import com.google.android.gms.location.LocationServices

@Composable
fun CoreUIInteractor(
    screen: CoreScreen,
    title : String? = null,
    data: Any?,
    onSuccessCallback: (data: Any?, model: Any?, extraData: Any?) -> Unit,
    onDismiss: () -> Unit
) {
    // One view model backs every branch, so OTP, country, nationality and airport state all live
    // in the same object for as long as its owner scope lasts.
    val viewModel = hiltViewModel<CoreViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and each new state emission
    // recomposes the shown screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    when (screen) {
        CoreScreen.OTP_BOTTOM_SHEET -> {
            // Reports false as data with the marker string as model, so the caller can tell this
            // apart from a verification result, which always passes a null model.
            val contactUsClick = {
                onSuccessCallback.invoke(false, "contact_us_click", null)
            }
            val onOtpValidate = { flowKey: String, rowKey: String, otp: String, publicKey: String, flowType: String ->
                viewModel.callValidateOTP(
                    flowKey,
                    rowKey,
                    otp,
                    publicKey,
                    flowType
                )
            }
            // OTP data is cleared in the view model before dismissing, so the sheet starts without
            // leftover state the next time it opens.
            val onOtpClose = {
                viewModel.clearAllOtpData()
                onDismiss()
            }
            val onSendOtpPhone = { data: OtpPhoneInfo ->
                viewModel.callPublicAndSendOtp(
                    data
                )
            }
            val onApiMessage = { message: String ->
                viewModel.updateApiMessage(message)
            }
            val onVerifiedChanged = { data: Boolean ->
                onSuccessCallback.invoke(data, null, null)
            }

            // Arguments are positional, so the order of these callbacks must match the parameter
            // order of OtpBottomSheetContent.
            OtpBottomSheetContent(
                contactUsClick,
                onOtpValidate,
                onOtpClose,
                uiState,
                data,
                {
                    onSendOtpPhone(it)
                },
                {
                    onApiMessage(it)
                },
                {
                    onVerifiedChanged(it)
                },
                {
                    viewModel.clearExceedOtp(it)
                },
                {
                    viewModel.clearError(it)
                },
                {
                    viewModel.sendOtp(it)
                },
                {
                    viewModel.clearSendOtpApi(false)
                }
            )
        }

        CoreScreen.COUNTRY_CODE_PICKER -> {
            LaunchedEffect(Unit) {
                viewModel.getAllCountry()
            }
            // The selected telephone code comes back as the data argument, with model and extra
            // data left null.
            CountryCodeScreen(uiState, { countryTelephoneCode ->
                onSuccessCallback.invoke(countryTelephoneCode, null, null)
            }, onDismiss)
        }

        CoreScreen.NATIONALITY_PICKER -> {
            LaunchedEffect(Unit) {
                viewModel.getAllNationality()
            }
            // The nationality name is returned as data and its code as model.
            NationalityScreen(uiState, { countryNationalityName, nationalityCode ->
                onSuccessCallback.invoke(countryNationalityName, nationalityCode, null)
            }, onDismiss)
        }

        CoreScreen.SEARCH -> {
            LaunchedEffect(Unit) {
                // A GetOriginBasedDestination that was not opened from the origin field loads
                // airports filtered by its origin, and the view model receives the callback. When
                // opened from the origin field it loads the full list instead. Star Alliance data
                // loads that list, and any other data, null included, loads the default full list.
                if (data is GetOriginBasedDestination) {
                    if(!data.isFromClicked)
                        viewModel.getFilteredAirportListFromDB(data.originAirportCode, onSuccessCallback,data.getOnlyDomesticFlights)
                    else
                        viewModel.getAirportListFromDB(data.getOnlyDomesticFlights)
                } else if (data is GetStarAllianceAirports)
                    viewModel.loadStarAllianceAirports(data.getOnlyDomesticFlights)
                else
                    viewModel.getAirportListFromDB()
            }

            val context = LocalContext.current
            // remember keeps a single fused location client across recompositions, so a new client
            // is not built on each frame.
            val client = remember {
                LocationServices.getFusedLocationProviderClient(context)
            }

            AirportSearchScreen(
                uiState = uiState,
                title = title ?: "",
                airportList = uiState.overAllAirportList,
                onItemClick = { airport ->
                    if(data is GetOriginBasedDestination) {
                        if (data.isFromClicked)
                            viewModel.getOriginBasedDestinations(airport, data.destinationAirportCode, onSuccessCallback)
                        else{
                            onSuccessCallback.invoke(
                                airport,
                                null,
                                null
                            )
                        }
                    }else{
                        onSuccessCallback.invoke(
                            airport,
                            null,
                            null
                        )
                    }
                },
                onDismiss = onDismiss,
                locationEnabled = uiState.locationEnabled,
                showLocationIcon = data !is GetStarAllianceAirports,
                getLocationSpecificAirportList = { isPermissionObtained ->
                    viewModel.getLocationSpecificAirportList(
                        context = context,
                        client = client,
                        isLocationPermissionObtained = isPermissionObtained
                    )
                },
                locationDenied = viewModel::incrementLocationDeniedCount,
                updateLocationPermissionState = viewModel::resetLocationDeniedCount,
                onSearchValueChange = viewModel::searchAirport,
                onFavouriteStatusUpdated = if(data !is GetStarAllianceAirports) viewModel::updateFavouriteStatus else null
            )
        }

        CoreScreen.BOTTOM_SHEET -> TODO()

        CoreScreen.CALENDAR -> TODO()

        CoreScreen.WEB_VIEW -> TODO()

        else -> {

        }
    }
}
