/*
 * Turns each home data result from a flow into home screen state held in the view model's
 * `_uiState`. LOADING only raises the loading flag on a retry, and ERROR stores the message.
 * SUCCESS builds the prepare-to-travel shortcuts, the Explore India card and list, and the popular
 * destinations, and writes them in one state update. It then starts five follow-up loaders in
 * `viewModelScope` and clears the error. Every branch returns without anything further, so this
 * collector only changes state and the view model's other initializers do the remaining loading.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.home.core.models.Airport
import com.solvotia.airindia.ui.features.home.core.models.ExploreIndiaModel
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.core.models.PrepareToTravelData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.core.helper.AIUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the retry flag and login state for one collection, so a new instance is needed when either
 * changes; `loginState` is only passed on to the marketing promotions step.
 */
internal class HomeViewModelInitializeCollector(
    private val viewModel: HomeViewModel,
    private val isRetry: Boolean,
    private val loginState: LoginState,
) : FlowCollector<Resource<HomeData>> {
    /**
     * Each emission is handled on its own, and a later SUCCESS replaces the lists set by an
     * earlier one.
     */
    override suspend fun emit(value: Resource<HomeData>) {
        when (value.status) {
            Status.LOADING -> {
                // On a first load the loading flag is left as it is, so any spinner for that case
                // must come from the existing state.
                if (isRetry) {
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = true,
                        )
                    }
                }
                return
            }
            Status.SUCCESS -> {
                // The six built-in shortcuts always come first and keep this order; the list is
                // mutable so that content items can be appended after them.
                val defaultPrepareToTravelList = mutableListOf(
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_checkin,
                        titleTextId = R.string.online_check_in,
                        route = HomeRoute.CHECK_IN
                    ),
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_boarding_pass,
                        titleTextId = R.string.boarding_pass,
                        route = HomeRoute.BOARDING_PASS
                    ),
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_exclusive_deals,
                        titleTextId = R.string.exclusive_deals,
                        route = HomeRoute.EXCLUSIVE_DEALS
                    ),
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_lounge_finder,
                        titleTextId = R.string.lounge_finder,
                        route = HomeRoute.LOUNGE_FINDER
                    ),
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_gift_card,
                        titleTextId = R.string.gift_cards,
                        route = HomeRoute.GIFT_CARDS
                    ),
                    PrepareToTravelData(
                        imgId = R.drawable.prepare_to_travel_visa_service,
                        titleTextId = R.string.visa_services,
                        route = HomeRoute.VISA_SERVICE
                    )
                )

                // Only items with an image, a link and a subtitle are shown
                val serviceItems = value.data?.data?.prepareYourTravelList?.prepareYourTravelItems
                    ?.filter { item ->
                        !item?.img?.mobileImage?.path.isNullOrBlank() &&
                            !item?.url.isNullOrBlank() &&
                            !item?.subTitle.isNullOrBlank()
                    }
                    ?.sortedBy { it?.homePageIndex?.toIntOrNull() }
                // With no content list, or when the filter removes every item, the screen shows
                // just the six built-in shortcuts.
                if (!serviceItems.isNullOrEmpty()) {
                    for(serviceItem in serviceItems) {
                        // Content items carry their data and always open in the web view route,
                        // unlike the built-in ones with fixed routes.
                        val prepareToTravelData = PrepareToTravelData(
                            route = HomeRoute.WEB_VIEW,
                            prepareToTravelItem = serviceItem
                        )
                        defaultPrepareToTravelList.add(prepareToTravelData)
                    }
                }

                val prepareYourTravelList = defaultPrepareToTravelList

                // The cached splash is preferred, and the fetch is only reached when the cache
                // returns null.
                val splashContent = viewModel.homeUseCase.splashUseCaseProvider.cachedSplash()
                    ?: viewModel.homeUseCase.splashUseCaseProvider.fetchSplash()
                // The card's main image uses the remote `path` and falls back to `localPath` only
                // when `path` is null; the thumbnail has no such fallback.
                val exploreIndiaCardItem = ExploreIndiaModel(
                    title = splashContent.title,
                    description = splashContent.description?.plaintext,
                    mobileImage = (splashContent.img
                        ?.mobileImage
                        ?.path
                        ?: splashContent.img?.mobileImage?.localPath)
                        ?.let { path ->
                            // Bundled asset paths are used as they are, all others are relative to the web host
                            if (path != null && path.startsWith("file:///android_asset/")) path
                            else "https://www.carrier.example/$path"
                        },
                    thumbnailImage = splashContent.img
                        ?.thumbnailImage
                        ?.path
                        ?.let { path ->
                            if (path != null && path.startsWith("file:///android_asset/")) path
                            else "https://www.carrier.example/$path"
                        },
                    type = splashContent.type,
                    location = splashContent.location,
                    nearestAirport = splashContent.nearestAirport,
                    bestTimeToVisit = splashContent.bestTimeToVisit
                )
                // Items with home page index "0" or "-1" are hidden from the home page
                val exploreIndiaList = value.data?.data?.exploreIndiaList?.exploreIndiaItems
                    ?.filter { item ->
                        item?.homePageIndex != null &&
                            item.homePageIndex != "0" &&
                            item.homePageIndex != "-1" &&
                            !item.img?.mobileImage?.path.isNullOrBlank() &&
                            !item.img?.thumbnailImage?.path.isNullOrBlank() &&
                            !item.title.isNullOrBlank() &&
                            !item.shortdesc.isNullOrBlank()
                    }
                    ?.sortedBy { it?.homePageIndex?.toIntOrNull() }
                    ?.map { item ->
                        ExploreIndiaModel(
                            title = item?.title,
                            shortDescription = item?.shortdesc,
                            description = item?.description?.plaintext,
                            mobileImage = item?.img
                                ?.mobileImage
                                ?.path
                                .let { path ->
                                    if (path != null && path.startsWith("file:///android_asset/")) path
                                    else "https://www.carrier.example/$path"
                                },
                            thumbnailImage = item?.img
                                ?.thumbnailImage
                                ?.path
                                .let { path ->
                                    if (path != null && path.startsWith("file:///android_asset/")) path
                                    else "https://www.carrier.example/$path"
                                },
                            type = item?.type,
                            location = item?.location,
                            nearestAirport = item?.nearestAirport,
                            bestTimeToVisit = item?.bestTimeToVisit
                        )
                    }

                // A missing list becomes empty and null entries are dropped, so the mapping below
                // never sees a null item.
                val rawPopularDestinationItems = value.data?.data?.popularDestinationsList?.popularDestinationItems.orEmpty().filterNotNull()
                // Ids are assigned in list order to kept destinations only, so items A (kept), B
                // (no from city, dropped) and C (kept) get ids 0 and 1.
                var idCounter = 0
                val mappedPopularDestinations = rawPopularDestinationItems.mapNotNull { item ->
                    val fromCity = item.fromAirport?.firstOrNull()?.airportCity
                    // Only the first destination airport is read, and a missing code, city or name
                    // drops the whole destination rather than trying later entries.
                    val toZonalAirport = item.toAirport?.firstOrNull().let {

                        val airportCode= it?.airportCode
                        val airportCity= it?.airportCity
                        val airportName= it?.airportName
                        if (airportCode == null || airportCity == null || airportName == null) {
                            null
                        } else {
                           Airport(airportCode, airportCity, airportName)
                        }

                    }
                    // An origin airport with a missing field is skipped on its own, so a
                    // destination can keep fewer origins than it lists; the list is null only when
                    // `fromAirport` itself is null.
                    val allFromAirports = item.fromAirport?.filterNotNull()?.mapNotNull { airport ->
                        val airportCode= airport.airportCode
                        val airportCity= airport.airportCity
                        val airportName= airport.airportName

                        if (airportCode == null || airportCity == null || airportName == null) {
                            null
                        } else {
                           Airport(airportCode, airportCity, airportName)
                        }

                    }

                    val homePageIndex = item.homePageIndex
                    // The three image URLs are built the same way, and only the thumbnail and
                    // mobile image are checked later when filtering.
                    val thumbnailImage = AIUtils.getImageUrl(item.img?.thumbnailImage?.path)
                    val mobileImage = AIUtils.getImageUrl(item.img?.mobileImage?.path)
                    val tabletImage = AIUtils.getImageUrl(item.img?.tabletImage?.path)

                    // The first failing check returns null, which `mapNotNull` drops before
                    // `idCounter` is incremented.
                    when {
                        fromCity == null -> null
                        toZonalAirport == null -> null
                        allFromAirports == null -> null
                        // Ids are only counted for destinations that are kept
                        else -> PopularDestination(
                            id = idCounter++,
                            city = toZonalAirport.city,
                            destinationAirport = toZonalAirport,
                            fromAirports = allFromAirports,
                            homePageIndex = homePageIndex,
                            thumbnailImage = thumbnailImage,
                            mobileImage = mobileImage,
                            tabletImage = tabletImage
                        )
                    }
                }
                // Keeps destinations with an index other than "0" or "-1", sorts them by that
                // index as a number and drops those missing images, origins or a destination code.
                // An index that is not a number sorts as null, before all numbers, so "3", "1" and
                // "x" come out as "x", "1" and "3".
                val popularDestinationsList = mappedPopularDestinations
                    .filter { destination ->
                        destination.homePageIndex != null &&
                            destination.homePageIndex != "0" &&
                            destination.homePageIndex != "-1"
                    }
                    .sortedBy { it.homePageIndex?.toIntOrNull() }
                    .filter { destination ->
                        !destination.mobileImage.isNullOrBlank() &&
                            !destination.thumbnailImage.isNullOrBlank() &&
                            destination.fromAirports.isNotEmpty() &&
                            destination.destinationAirport.code.isNotEmpty()
                    }

                // All sections and the end of loading are written together, so the UI never shows
                // a partly built home page. The unfiltered mapped list is kept alongside the
                // filtered one.
                viewModel._uiState.update {
                    it.copy(
                        mySplashItem = exploreIndiaCardItem,
                        exploreIndiaList = exploreIndiaList,
                        prepareToTravelData = ArrayList(prepareYourTravelList),
                        filterPopularDestinations = popularDestinationsList,
                        popularDestinations = mappedPopularDestinations,
                        isLoading = false
                    )
                }

                // Each step runs in its own coroutine and is not awaited, so the five steps run
                // concurrently and `emit` returns before they finish.
                viewModel.viewModelScope.launch { initializeStep3Call(viewModel, loginState) }
                viewModel.viewModelScope.launch { initializeStep4Call(viewModel) }
                viewModel.viewModelScope.launch { initializeStep5Call(viewModel) }
                viewModel.viewModelScope.launch { initializeStep6Call(viewModel) }
                viewModel.viewModelScope.launch { initializeStep7Call(viewModel) }

                // The error is cleared in a second update after the steps are launched, so it
                // stays visible during the state write above.
                viewModel._uiState.update {
                    it.copy(
                        error = null,
                    )
                }
                return
            }
            // Only the error and loading flag change, so data from an earlier success stays in the
            // state.
            Status.ERROR -> {
                viewModel._uiState.update {
                    it.copy(
                        error = value.message,
                        isLoading = false
                    )
                }
                return
            }
        }
    }
}

// The follow-up steps of a home data success, each run in its own coroutine by the collector.
private suspend fun initializeStep3Call(viewModel: HomeViewModel, loginState: LoginState) =
    coroutineScope { MarketingPromotionsLauncher(viewModel, loginState)(this) }

/**
 * `coroutineScope` suspends until every coroutine the loader starts in the given scope has
 * completed.
 */
private suspend fun initializeStep4Call(viewModel: HomeViewModel) =
    coroutineScope { AirportDetailsLoader(viewModel)(this) }

/**
 * These three steps call the view model's initializers directly, with no extra scope.
 */
private suspend fun initializeStep5Call(viewModel: HomeViewModel) = viewModel.initializeLoyaltyCountries()

private suspend fun initializeStep6Call(viewModel: HomeViewModel) = viewModel.initializeLoyaltyStates()

private suspend fun initializeStep7Call(viewModel: HomeViewModel) = viewModel.initializeWifiEnabledFlightNames()
