/*
 * Decides which boarding-pass UI to show from the current state and forwards navigation and
 * base-UI updates to the host through the callbacks it receives. A pending external target in
 * uiState.externalNavigation wins: lounge detail goes to QuadeTraUIInteractor with the departure
 * airport code, and flight status goes to flightStatusInteractor with the flight data. If there is
 * no external target, uiState.route picks the pass detail, the list of trips that have passes, or
 * a single leg list. Each nullable navigation callback is called only when the host supplies it.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import button.LabeledButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraUIInteractor
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiWhite
import flightstatus.flightStatusInteractor
import app.mytrip.interactor.BackNavRoute
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.navigation.NavController

@Composable
fun BoardingPassScreen(
    uiState: BoardingPassUIState,
    setBaseUIState:(value: BaseUIState)->Unit,
    menuNavigation: ((route: MenuRoute, childNavDataHolder: Any?) -> Unit)? = null,
    homeNavigation: ((route: HomeRoute, childNavDataHolder: Any?) -> Unit)? = null,
    boardingPassNavigation: ((route: BoardingPassRoute, data: Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (showComponents: Boolean) -> Unit,
    myTripExternalNavigation: ((route: BackNavRoute,  data: Any?) -> Unit)? = null,
    baseUIStateNavigation: ((baseUIState: BaseUIState) -> Unit)?=null,
    baseUIState: BaseUIState,
    updateBaseUIState:(baseUIState: BaseUIState)->Unit,
    boardingPassExternalNavigation: (route: ExternalBoardingPassRoute, data: Any?) -> Unit,
    boardingPassViewType:BoardingPassViewType,
    fetchGoogleWalletUrl: (value:Int) -> Unit,
    updateSelectedPage: (value:Int)->Unit,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null
) {
    // The page-load event is recorded only when no myTripExternalNavigation callback is supplied.
    if(myTripExternalNavigation==null)
        OnPageLoadEvent("Boarding Pass")
    val context = LocalContext.current
    // On system back, whichever of the menu and home callbacks the host supplied is called, and
    // both are called if both are present.
    BackHandler(){
        menuNavigation?.invoke(MenuRoute.MENU, null)
        homeNavigation?.invoke(HomeRoute.HOME, null)
    }
    when(uiState.externalNavigation){
        // Nothing is rendered here if externalNavData is not a BoardingPassNavData or its
        // departure airport code is null.
        ExternalBoardingPassRoute.LOUNGE_DETAIL -> {
            (uiState.externalNavData as? BoardingPassNavData)?.departureAirportCode?.let {
                QuadeTraUIInteractor(setBaseUIState = setBaseUIState,updateBaseUIState=updateBaseUIState,baseUIState=baseUIState,boardingPassNavigation=boardingPassExternalNavigation, baseUIComponentsVisibility=baseUIComponentsVisibility, airportCode = it)
            }
        }
        // If the cast to BoardingPassNavData fails, nothing is rendered. Otherwise the departure
        // date is reformatted by DateUtils with the two patterns shown and passed on as the
        // scheduled date.
        ExternalBoardingPassRoute.FLIGHT_STATUS -> {
            (uiState.externalNavData as? BoardingPassNavData)?.let {navData->
                val departureDate = DateUtils.convertTimestampToString(navData.departureDate,"yyyyMMdd","yyyyMMddHHmmss")
                // The boarding-pass external navigation callback is handed on as the flight-status
                // flow's externalNavigation.
                flightStatusInteractor(baseUIState=baseUIState, setBaseUIState = setBaseUIState,
                    FlightStatusDeepLinkData(flightNumber = navData.flightNumber, scheduledDate = departureDate, origin = navData.departureAirportCode, destination = navData.destinationAirportCode) ,
                    externalNavigation = boardingPassExternalNavigation)
            }
        }
        else -> {
            // Any route not matched below, such as MY_TRIP, renders nothing.
            when(uiState.route){
                BoardingPassRoute.BOARDING_PASS->{
                    val boardingPassList = uiState.boardingPassEntities
                    val destinationAirportImageURL = uiState.destinationAirportImageURL
                    val showLoungeCard = uiState.showLoungeCard

                    // This local copy shadows the parameter, so the override below affects only
                    // this render.
                    var boardingPassViewType = boardingPassViewType
                    // A null or empty pass list renders nothing for this route.
                    if(boardingPassList!=null && boardingPassList.isNotEmpty()){
                        // An expired or failed pass overrides the requested view type
                        boardingPassViewType = if(boardingPassList.firstOrNull()?.isExpired==true){
                            // Only the first pass decides the override, and expiry is checked
                            // first. A first pass that is both expired and in error shows
                            // EXPIRED_VIEW.
                            BoardingPassViewType.EXPIRED_VIEW
                        }else if(boardingPassList.firstOrNull()?.isBoardingPassError==true){
                            // This branch is reached only when the first pass is not expired. For
                            // example, isExpired=false with isBoardingPassError=true gives
                            // FLIGHT_DAY_VIEW whatever view type was requested.
                            BoardingPassViewType.FLIGHT_DAY_VIEW
                        }else{
                            boardingPassViewType
                        }
                        // Its back action first copies the base state with loading=false and only
                        // then navigates to the trip list, so the trip list does not open in a
                        // loading state.
                        BoardingPassDetailScreen(
                            boardingPasses = boardingPassList,
                            boardingPassExternalNavigation = boardingPassExternalNavigation,
                            viewType = boardingPassViewType,
                            backNavigation = {
                                updateBaseUIState(baseUIState.copy(loading = false))
                                boardingPassNavigation?.invoke(BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS, null)
                            },
                            destinationAirportImageURL = destinationAirportImageURL,
                            isLoungeCardVisible = showLoungeCard,
                            fetchGoogleWalletUrl = fetchGoogleWalletUrl
                        )
                    }
                }

                // The deep-link flag, navController and page-selection callback are passed through
                // to the trip list unchanged.
                BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS->{
                    TripListHavingBoardPassScreen(
                            boardingPassNavigation=boardingPassNavigation,
                            uiState = uiState,
                            menuNavigation=menuNavigation,
                            homeNavigation=homeNavigation,
                            baseUIState = baseUIState,
                            updateSelectedPage = updateSelectedPage,
                            isFromDeepLink=isFromDeepLink,
                            navController = navController,
                            updateBaseUIState = updateBaseUIState
                        )

                }

                // A full-size white column, padded below the status bar, holds a back button above
                // the list of upcoming legs.
                BoardingPassRoute.SINGLE_LIST -> {
                    Column(
                        modifier =  Modifier.fillMaxSize().background(AiWhite, RectangleShape).statusBarsPadding(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Back calls menu, then home, then boardingPassNavigation with MY_TRIP.
                        // Each call happens only if that callback was supplied.
                        LabeledButton(
                            icon = R.drawable.ic_arrow_back_24,
                            text = stringResource(R.string.trip_details_back_btn_text),
                            onClick = {
                                menuNavigation?.invoke(MenuRoute.MENU, null)
                                homeNavigation?.invoke(HomeRoute.HOME, null)
                                boardingPassNavigation?.invoke(BoardingPassRoute.MY_TRIP, null)
                            },
                            contentDescription = stringResource(R.string.close_button_accessibility),
                        )

                        // A null upcomingTrips is shown as an empty list, and the aemClick handler
                        // does nothing.
                        LegListScreen(
                            tripList = uiState.upcomingTrips ?: listOf(),
                            boardingPassNavigation = boardingPassNavigation,
                            myTripExternalNavigation = myTripExternalNavigation,
                            aemClick = {}
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
