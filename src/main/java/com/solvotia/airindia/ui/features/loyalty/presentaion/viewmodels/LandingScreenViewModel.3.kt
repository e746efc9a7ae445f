package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.AppUseCaseProvider

/**
 * Holds a Context for showing Toasts. Landing screen state is exposed through uiState, and the
 * Google Wallet flag is kept in _googleWalletEnabled.
 */
class LandingScreenViewModel(
    val context: Context,
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val appUseCaseProvider: AppUseCaseProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(LoyaltyLandingUiState())
    /**
     * This is a read-only view of _uiState. All writes go through _uiState.update so that
     * concurrent changes are not lost.
     */
    private val uiState: StateFlow<LoyaltyLandingUiState> = _uiState
    /**
     * This stays false until hasPendingOffers returns inside the coroutine. Readers before then
     * see the default.
     */
    private val _googleWalletEnabled = MutableStateFlow(false)


    private fun setWhatsNewItem() {
        // The rank values run from 1 to 5 in list order. Keep them matching if items are added,
        // removed or reordered.
        val whatsNewList = listOf(
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    cardTitleResId = R.string.whats_new_family_pool_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        titleResId = R.string.whats_new_family_pool_description,
                        tiersData = emptyList()
                    ),
                    imgPath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/familypool/family_ppol_img.jpeg"),
                    imgContentDescResId = R.string.home_carousel_image_content_desc,
                    nameResId = R.string.whats_new_family_pool_title,
                ),
                imagePath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/adobe/dynamicmedia/deliver/dm-aid--41bc5be6-14b6-41d9-a948-d13076728f16/familypool_home.jpg"),
                imgContentDescResId = R.string.home_carousel_image_content_desc,
                nameResId = R.string.whats_new_family_pool_title,
                rank = 1,
                typeName = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    cardTitleResId = R.string.whats_new_evergreen_points_tier_tittle,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        titleResId = R.string.whats_new_evergreen_points_tier_description
                    ),
                    imgPath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/evergreenpoints/Evergreen_img.jpeg"),
                    imgContentDescResId = R.string.whats_new_evergreen_points_tier_img_desc,
                    nameResId = R.string.whats_new_evergreen_points_tier_tittle,
                ),
                imagePath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/adobe/dynamicmedia/deliver/dm-aid--2360ef25-e1dc-493a-a101-4466cbb28813/evergreen_home.jpg"),
                imgContentDescResId = R.string.whats_new_evergreen_points_tier_img_desc2,
                nameResId = R.string.whats_new_evergreen_points_tier_tittle,
                rank = 2,
                typeName = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    cardTitleResId = R.string.buy_points_ai_loyalty_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        titleResId = R.string.buy_points_ai_loyalty_description
                    ),
                    imgPath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/buypoints/buy_points_detail_2.png"),
                    imgContentDescResId = R.string.buypoints_img_content_desc,
                    nameResId = R.string.buy_points_ai_loyalty_title,
                ),
                imagePath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/buypoints/buy_points_list_2.png"),
                imgContentDescResId = R.string.buypoints_img_content_desc,
                nameResId = R.string.buy_points_ai_loyalty_title,
                rank = 3,
                typeName = "1",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    cardTitleResId = R.string.what_new_earn_every_air_india_flight_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        tiersData = listOf(
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_blue,
                                qualifyingScoreValue = "6",
                                miles = "6"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_silver,
                                qualifyingScoreValue = "6",
                                miles = "8"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_gold,
                                qualifyingScoreValue = "6",
                                miles = "9"
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_platinum,
                                qualifyingScoreValue = "6",
                                miles = "10"
                            ),
                            )
                    ),
                    imgPath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/earn-every-time/earn_every_time_you_fly_detail_2.png"),
                    imgContentDescResId = R.string.what_new_img_content_desc_5,
                    nameResId = R.string.what_new_earn_every_air_india_flight_title,
                ),
                imagePath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/earn-every-time/earn_every_time_you_fly_list_2.png"),
                imgContentDescResId = R.string.what_new_img_content_desc_5,
                nameResId = R.string.what_new_earn_every_air_india_flight_title,
                rank = 4,
                typeName = "2",
            ),
            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem(
                detailedCard = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard(
                    cardTitleResId = R.string.what_new_tiers_reimagined_title,
                    description = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description(
                        tiersData = listOf(
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_blue,
                                qualifyingScoreUnit = "60 ",
                                qualifyingScoreValue = "30,000",
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_silver,
                                qualifyingScoreUnit = "30 ",
                                qualifyingScoreValue = "15,000",
                                upgradeLabel = R.string.what_new_silver_upgrade_certificate,
                                companionDetails = R.string.what_new_silver_companion_certificate,
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_gold,
                                qualifyingScoreUnit = "60 ",
                                qualifyingScoreValue = "30,000",
                                upgradeLabel = R.string.what_new_gold_upgrade_certificate,
                                companionDetails = R.string.what_new_gold_companion_certificate,
                            ),
                            WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.DetailedCard.Description.Tiers(
                                categoryName = R.string.what_new_platinum,
                                qualifyingScoreUnit = "90 ",
                                qualifyingScoreValue = "45,000",
                                upgradeLabel = R.string.what_new_platinum_upgrade_certificate,
                                companionDetails = R.string.what_new_platinum_companion_certificate,
                            ),
                        ),
                    ),
                    imgPath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/tier-reimagined/tiers_reimagined_small.png"),
                    imgContentDescResId = R.string.tier_screen_carousel_2_content_desc,
                    nameResId = R.string.what_new_tiers_reimagined_title,
                ),
                imagePath = WhatNewResponse.Data.WhatsnewList.WhatsnewListItem.ImagePath("/content/dam/air-india/tier-reimagined/tiers_reimagined_2.png"),
                imgContentDescResId = R.string.tier_screen_carousel_2_content_desc,
                nameResId = R.string.what_new_tiers_reimagined_title,
                rank = 5,
                typeName = "3",
            ),

            )
        // update applies the change atomically against the current state. copy replaces only
        // myRiyaList, so the other fields set by the server calls are kept.
        _uiState.update {
            it.copy(
                myRiyaList = whatsNewList,
            )
        }
    }

    fun shouldShowUnsavedChangesDialog(isFromUpdate: Boolean): Boolean {
        // Only the first entry of each list is compared, and the comparison uses equals. Any later
        // entries never affect the result.
        val membershipData = uiState.value.membershipDetails.firstOrNull()
        // Missing membership data counts as an unsaved change
        val hasUnsavedChanges =
            (membershipData == null || membershipData != uiState.value.membershipDetailsForProfileEdit.firstOrNull()) && isFromUpdate.not()
        // This is always false when isFromUpdate is true, whatever the membership data holds.
        return hasUnsavedChanges
    }

    private fun showOrHideGoogleWallet() {
        // The coroutine is cancelled when viewModelScope is cleared, and the flag then keeps its
        // previous value.
        viewModelScope.launch {
            // update may run its lambda more than once if another writer changes the value at the
            // same time. In that case hasPendingOffers is called again and only the last result is
            // stored.
            _googleWalletEnabled.update {
                appUseCaseProvider.hasPendingOffers()
            }
        }
    }

    private fun showToast(message: String) {
        // Toast.makeText needs a thread with a Looper, so this has to be called from the main
        // thread, not from a background dispatcher.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    // Sorts the other airlines and puts the "AI" entry, if present, at the end
    private fun List<StarAlliance?>.sortAirlineList(): List<StarAlliance?> {
        // Only the first "AI" entry is kept. filterNot on the next line drops every "AI" entry, so
        // any further "AI" duplicates are lost.
        val singleItem = this.firstOrNull { it?.airlineCode == "AI" }
        val otherAirlines = this.filterNot { it?.airlineCode == "AI" }
        // sortedBy puts null keys first, so null entries and entries with no airlineCode lead the
        // list. For example, [AI, UA, null, AC, AI] becomes [null, AC, UA, AI].
        return otherAirlines.sortedBy { it?.airlineCode }
            .let { list ->
                if (singleItem != null) {
                    list + listOf(singleItem)
                } else {
                    list
                }
            }
    }

    /**
     * Each call launches a new collector. Calling it twice makes two collections run at the same
     * time, and both write to the state.
     */
    private fun updateLoyaltyLandingBannerDetailsFromServer() {
        viewModelScope.launch {
            // collect suspends until the flow completes, and each emission goes to the collector
            // from updateLandingBannerCollector. If the ViewModel is cleared, viewModelScope
            // cancels the collection.
            loyaltyLandingUseCase.getLoyaltyLandingDetailsFromServer()
                .collect(updateLandingBannerCollector())
        }
    }

    private fun updateLoyaltyMembershipDetailsFromServer() {
        // This call runs in viewModelScope, so it is cancelled with the ViewModel. Nothing here
        // reads or stores its result.
        viewModelScope.launch {
            loyaltyLandingUseCase.getLoyaltyLandingTierDetailsFromServer()
        }
    }


}
