/*
 * Handles the result of adding a trip. On success it sends the passenger's last name and reference
 * number to CampaignClassic.registerDevice, and in every case it clears the loading flag. It reads
 * the login state and tokens from the view model and changes only the isLoading field of its UI
 * state.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.adobe.marketing.mobile.CampaignClassic
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.update
import app.util.TripStatus

internal class BookFlightViewModelAddTripDetailsToDB12(
    private val lastName: String,
    private val referenceNumber: String,
    private val viewModel: BookFlightViewModel
) : Function1<TripsData, Unit> {
    override fun invoke(tripsData: TripsData) {
        when (tripsData.status) {
            TripStatus.SUCCESS -> {

                // Reports the added trip with the passenger's last name and PNR
                val tripAdditionData = mapOf<String, Any>("Last Name" to lastName, "pnr" to referenceNumber)
                // Logged-in users register with both the push token and the access token, while
                // guests pass null for the access token.
                if (viewModel.uiState.value.isUserLoggedIn) {
                    val token = viewModel.aiDataStore.getToken()
                    val accessToken = viewModel.aiDataStore.getAccessToken()
                    // If registerDevice throws, the exception is printed and swallowed, so the
                    // loading flag below is still cleared.
                    try {
                        CampaignClassic.registerDevice(token, accessToken, tripAdditionData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val token = viewModel.aiDataStore.getToken()
                    try {
                        CampaignClassic.registerDevice(token, null, tripAdditionData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This runs after registration whether or not registration threw.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }

            TripStatus.ERROR -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }

            else -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }
}
