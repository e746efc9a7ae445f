package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.PreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import provider.AppUseCaseProvider

// Excerpt: this part of the view model starts the loyalty data loads (airline and
// airport lists, countries, Apple partner id, wallet link, balance, claim history
// and tier details) and holds the wallet flag and the activity and claim history streams.
// Members used here, declared in other parts:
//   val uiState: StateFlow<LoyaltyLandingUiState>
//   _uiState, the mutable state behind uiState
@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val aiDataStore: PreferenceStore,
    private val appUseCaseProvider: AppUseCaseProvider,
) : ViewModel() {

    val googleWalletEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts empty so the UI can collect before any page loads; only this class replaces it.
     */
    var myActivitiesStream: MutableStateFlow<PagingData<ActivitiesPage>> =
        MutableStateFlow(PagingData.empty())
        private set

    var myClaimHistoryStream: MutableStateFlow<PagingData<ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>> =
        MutableStateFlow(PagingData.empty())
        private set

    fun getAirlineListFromDB() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAirLineListFromDB().collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Failure, Loading and a null result leave the field unchanged. The
                        // current state object is changed in place rather than replaced, so
                        // uiState emits nothing for this assignment alone.
                        it.result?.let { it1 ->
                            _uiState.value.airlinePartnerDetails = it1
                        }
                    }
                }
            }
        }
    }


    /**
     * Unlike the other loaders this is not launched here, so it runs in the caller's coroutine and
     * returns only when the flow completes.
     */
    suspend fun getAirportListFromDB() {
        appUseCaseProvider.getAllAirports().collect {
            when (it) {
                is Resource.Failure -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    it.result?.let { it1 ->
                        _uiState.value.airportList = it1
                    }
                }
            }
        }
    }

    fun getAllCountry() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getAllCountries().collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        it.result?.let { it1 ->
                            _uiState.value.allCountries = it1
                        }
                    }
                }
            }
        }
    }

    fun getApplePartnerMembershipId() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getApplePartnersMembershipId().collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        it.result?.let { session ->
                            _uiState.value.partnerMembershipId = session.membershipId.toString()
                        }
                    }
                }
            }
        }
    }

    fun getBalance() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getBalanceFromDB().collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        it.result?.let { it1 ->
                            _uiState.value.myBalanceBrief = it1
                        }
                    }
                }
            }
        }
    }

    //for getting Google wallet Api Response
    fun getGoogleWalletApiResponse() {
        viewModelScope.launch {
            // With no membership details, an empty membership id is sent.
            loyaltyLandingUseCase.getGoogleWalletUrl(
                uiState.value.membershipDetails.firstOrNull()?.membershipId.orEmpty()
            ).collect {
                when (it) {
                    is Resource.Failure -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // An empty list or an empty map under `google` both mean the pass is
                        // already in the wallet, so no app link is offered then.
                        it.result?.let { result ->
                            _uiState.value.isGoogleWalletDownloaded =
                                result.google is EmptyListDTO || result.google is EmptyMapDTO
                            // The link is only written when a pass can still be added; otherwise
                            // any earlier applinkInfo stays as it was.
                            if (!_uiState.value.isGoogleWalletDownloaded) {
                                _uiState.value.applinkInfo = result.google
                            }
                        }
                    }
                }
            }
        }
    }

    // Splits the input into groups of three characters joined by hyphens
    fun getHyphenSeparatedFormatOf(inputString: String): String {
        // For example, "ABCDEFGH" gives "ABC-DEF-GH", and an empty input gives "".
        return inputString.chunked(3).joinToString(separator = "-")
    }

    fun getMyClaimHistory() {
        viewModelScope.launch {
            // Asks for the first page of 10 with a total count; the leading minus sorts by
            // receivedAt newest first.
            val params = JsonObject().apply {
                addProperty("membershipId", aiDataStore.membershipId2)
                addProperty("page[offset]", 0)
                addProperty("page[limit]", 10)
                add("includeTotalCount", JsonPrimitive(true))
                addProperty("sort", "-receivedAt")
            }
            // cachedIn keeps loaded pages in viewModelScope, so collectors of myClaimHistoryStream
            // share them. Each call starts another collection.
            loyaltyLandingUseCase.getMyClaimHistory(params)
                .flow.cachedIn(viewModelScope)
                .collect {
                    myClaimHistoryStream.value = it
                }

        }
    }

    fun getMyTierDetails() {

        viewModelScope.launch {
            loyaltyLandingUseCase.getMyTiersDetailsFromDB().collect {
                when (it) {
                    is Resource.Failure -> {
                        // A failure with no message is not logged.
                        it.exception.localizedMessage?.let { it1 ->
                            "".log(
                                "error", errorMessage = it1
                            )
                        }
                    }

                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Only the data part is used; the dialog flag and type are ignored here.
                        it.result?.let { (data, isShowDialog, type) ->
                            getMyActivities(data)
                        }
                    }
                }
            }
        }
    }

}
