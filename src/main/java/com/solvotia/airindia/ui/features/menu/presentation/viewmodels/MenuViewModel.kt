/*
 * Builds a fixed menu of titled sections and exposes it, with the selected route, as a read-only
 * state flow. The init block fills menuItems once when the view model is created. After that,
 * setSelectedRoute is the only thing that changes the state, and it changes only the route.
 * Collectors read uiState, which is the same flow object as the private mutable one, typed so that
 * outside code cannot emit.
 */
package com.solvotia.airindia.ui.features.menu.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.menu.core.models.MenuItems
import com.solvotia.airindia.ui.features.menu.core.models.Section
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class MenuViewModel : ViewModel() {
    /**
     * uiState captures this flow object once at construction, so replacing _uiState later would
     * leave collectors attached to the old flow.
     */
    private var _uiState = MutableStateFlow(MenuUIState())

    /**
     * The upcast hides value setting and update from callers, but the instance is shared, so every
     * update made here reaches collectors.
     */
    val uiState: StateFlow<MenuUIState> = _uiState

    init {
        // Each list keeps its items in the order written, so reordering these entries reorders
        // that section's items in the state.
        val manageSection =
            arrayListOf(
                MenuItems.ManageBooking,
                MenuItems.CheckIn,
                MenuItems.BoardingPass,
                MenuItems.BaggageTracker,
                MenuItems.TrackYourBags,
                MenuItems.ObreLia,
                MenuItems.GiftCard,
                MenuItems.ExclusiveDeals,
                MenuItems.FoodAndBeverages,
                MenuItems.FlightSchedule,
                MenuItems.QuadeTra,
                MenuItems.WhatsOnMyAiIFE,
                MenuItems.RenriTixStatement,
                MenuItems.SelfServiceReAccommodation
            )

        // update swaps the state atomically and copy replaces only menuItems, so other fields
        // such as route keep their values. The result is four sections holding 14, 4, 6
        // and 4 items.
        _uiState.update {
            it.copy(
                menuItems = listOf(
                    Section(
                        title = R.string.manage_section,
                        items = manageSection
                    ),
                    Section(
                        title = R.string.travel_toolkit,
                        items = listOf(
                            MenuItems.PrepareToTravel,
                            MenuItems.BaggageDetails,
                            MenuItems.Faqs,
                            MenuItems.AirIndiaWebsite
                        )
                    ),
                    Section(
                        title = R.string.about,
                        items = listOf(
                            MenuItems.AboutAirIndia,
                            MenuItems.AboutFlyingReturns,
                            MenuItems.PressReleases,
                            MenuItems.TermsAndConditions,
                            MenuItems.AppDisclaimer,
                            MenuItems.Settings
                        )
                    ),
                    Section(
                        title = R.string.iso_customer_support,
                        items = listOf(
                            MenuItems.ContactUs,
                            MenuItems.CustomerSupportPortal,
                            MenuItems.RefundInformation,
                            MenuItems.Airsewa
                        )
                    )
                )
            )
        }
    }
    /**
     * Only route changes. Choosing the same route again emits nothing if the copied state
     * equals the current one, since StateFlow drops equal values.
     */
    fun setSelectedRoute(menuRoute: MenuRoute){
        // update retries its lambda if another update lands first, so the copy is always built
        // from the latest state.
        _uiState.update {
            it.copy(route = menuRoute)
        }
    }

}
