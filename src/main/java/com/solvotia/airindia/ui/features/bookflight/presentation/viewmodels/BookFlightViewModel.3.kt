package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse.ResponsePayload.Params
import com.solvotia.airindia.ui.features.bookflight.core.models.DXProfileData
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BookFlightViewModel : ViewModel() {
    private var _uiState = MutableStateFlow(BookFlightUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Set back to false on every error path so a failed search does not block the next one.
     */
    private var isSearchInProgress = false

    private fun getBookFlightFormData(
        params: Params?,
        flightBookingDetails: FlightBookingDetails,
        searchJson: String,
        portalJson: String,
        memberShipData: MyMembershipData?,
    ): Map<String, String> {

        // Logged-out users get only the search and portal facts, so no profile is built or sent.
        if (!uiState.value.isUserLoggedIn) {
            return mapOf(
                "search" to searchJson,
                "portalFacts" to portalJson
            )
        }
        else {
            // Serialized profile for the light login, or empty when no membership data is available
            val dxProfileData =
                if (memberShipData == null) ""
                else AIUtils.toJson(DXProfileData(
                    contacts = (memberShipData.contact?.addresses?.map {
                        // Addresses are always kept, with their lines joined by ", " and no lines
                        // giving an empty string.
                        DXProfileData.Contact(
                            information = it.lines?.let { it.joinToString(", ") } ?: "",
                            category = it.category,
                            type = "Address",
                            dialCode = null,
                            maskedNumber = null,
                            deviceType = null,
                            verificationState = null
                        )
                    } ?: emptyList()) + (memberShipData.contact?.emails?.mapNotNull {
                        // Unlike addresses, emails with a null or blank address are dropped.
                        if (!it.address.isNullOrBlank()) DXProfileData.Contact(
                            information = it.address,
                            category = it.category?.lowercase(),
                            type = "Email",
                            dialCode = null,
                            maskedNumber = null,
                            deviceType = null,
                            verificationState = "standard"
                        )
                        else null
                    } ?: emptyList()) + (memberShipData.contact?.phones?.mapNotNull {
                        // Phones with a null or blank number are dropped, and the number is sent
                        // both as the information and as the masked number.
                        if (!it.number.isNullOrBlank()) DXProfileData.Contact(
                            information = it.number,
                            category = it.category?.lowercase(),
                            type = "Phone",
                            dialCode = "+" + it.countryCallingCode,
                            maskedNumber = it.number,
                            deviceType = it.deviceType?.lowercase(),
                            verificationState = "standard"
                        )
                        else null
                    } ?: emptyList()),
                    birthDate = memberShipData.individual?.identity?.birthDate,
                    cardDetails = DXProfileData.FrequentFlyerCard(
                        frequentFlyerNumber = memberShipData.membershipId,
                        tier = memberShipData.mainTier?.label,
                        airlineId = "AI",
                        enrollmentLevel = memberShipData.mainTier?.level
                    ),
                    gender = memberShipData.individual?.identity?.gender?.lowercase(),
                    loginStatus = true,
                    name = listOf(
                        DXProfileData.Name(
                            firstName = memberShipData.individual?.identity?.name?.romanized?.firstName ?: "",
                            lastName = memberShipData.individual?.identity?.name?.romanized?.lastName,
                            type = "romanized",
                            title = memberShipData.individual?.identity?.name?.romanized?.title
                        )
                    ),
                    nationality = memberShipData.individual?.identity?.nationalities,
                    regulatoryDetails = listOf(memberShipData.individual?.identity?.documents?.map {
                        DXProfileData.RegulatoryDetail(
                            type = "ApisDetailRegulatoryDocument",
                            regulatoryDocument = DXProfileData.RegulatoryDetail.RegulatoryDocument(
                                type = it.documentType?.lowercase(),
                                expiryDate = it.expiryDate,
                                number = it.number
                            )
                        )
                    } ?: emptyList()),
                    assetBalances = ArrayList<DXProfileData.MilesAssetBalance>().let {

                        // A points balance is sent only when paying with "CP", taken from the
                        // first loyalty award whose code matches "RP" in any case; a missing
                        // amount is sent as "0".
                        if (flightBookingDetails.payBy == "CP") {
                            val ra = memberShipData.loyaltyAward
                                ?.firstOrNull { loyaltyAward -> loyaltyAward.code.equals("RP",ignoreCase = true) }

                            if (ra != null) {
                                it.add(
                                    DXProfileData.MilesAssetBalance(
                                        name = "Points",
                                        value = ra.amount ?: "0"
                                    )
                                )
                            }
                        }
                        // If no award was added, ifEmpty turns the list into null rather than an
                        // empty array.
                        return@let it
                    }.ifEmpty {
                        null
                    }
                ))

            // Single and return trips paid with "M" take their form data from
            // getBookFlightDxFormData instead, and the profile built above is not sent on that
            // path.
            return if (flightBookingDetails.tripType != TripType.MULTI_CITY && flightBookingDetails.payBy == "M") {
                getBookFlightDxFormData(params, memberShipData)
            } else {
                mapOf(
                    "search" to searchJson,
                    "portalFacts" to portalJson,
                    "lightLogin" to "[" + dxProfileData + "]",
                ).let {
                    // privateFacts is added only for "CP" payments that have it, so every other
                    // request keeps the three base keys.
                    if (flightBookingDetails.payBy == "CP" && params?.privateFacts != null) {
                        it.plus("privateFacts" to (params.privateFacts ?: ""))
                    } else {
                        it
                    }
                }

            }
        }
    }

    /**
     * Each selected voucher maps to one fare family code by class, and unknown classes give null
     * so entries stay in step with selectedVouchers. With no vouchers the result is null.
     */
    private fun getCommercialFareFamilies(voucherBookFlightData: VoucherBookFlightData): List<String?>? {
        return voucherBookFlightData.selectedVouchers?.map {
            when (it.classValue) {
                "PEYCFF" -> {
                    "LOYPREZERO"
                }

                "BUSINESS" -> {
                    "LOYBIZZERO"
                }

                "ECONOMY" -> {
                    "LOYECOZERO"
                }

                else -> null
            }
        }
    }

    /**
     * Sends one "voucherID" portal fact per selected voucher, or none when there are no vouchers.
     */
    private fun getVoucherCodes(voucherBookFlightData: VoucherBookFlightData): Collection<BookFlightMarketingResponse.ResponsePayload.Params.PortalFact> {
        return voucherBookFlightData.selectedVouchers?.map {
            BookFlightMarketingResponse.ResponsePayload.Params.PortalFact(
                type = "voucherID",
                value = it.voucherId
            )
        } ?: emptyList()
    }


    /**
     * Clears the in-progress flag first so a new search can start after any failure.
     */
    private fun handleFlightSearchError(errorResponse: Resource<out Any>) {
        isSearchInProgress =false
        // Unauthorized errors only stop the loader and show no message.
        if(errorResponse.message?.contains("Unauthorized")==true){
            _uiState.update { bookFlightUiState ->
                bookFlightUiState.copy(
                    isLoading = false
                )
            }
        }else{

            // Shows the server message when it has text, and otherwise a generic retry message.
            _uiState.update { bookFlightUiState ->
                bookFlightUiState.copy(
                    isLoading = false,
                    errorMessage = if (!errorResponse.message.isNullOrBlank()) errorResponse.message
                    else {
                        "Unable to search flight, please try again."

                    }
                )
            }
        }
    }

    private suspend fun handleFlightSearchResponse(
        flightBookingDetails: FlightBookingDetails,
        bookFlightMarketingResponseResource: Resource<BookFlightMarketingResponse>,
        memberShipData: MyMembershipData?
    ) {
        when (bookFlightMarketingResponseResource.status) {
            Status.SUCCESS -> {

                handleFlightSearchSuccess(
                    flightBookingDetails,
                    bookFlightMarketingResponseResource,
                    memberShipData
                )
            }

            Status.ERROR -> {
                // A multi-city "Page not found error" always shows the server message, even where
                // the general handler would hide it for containing "Unauthorized".
                if(flightBookingDetails.tripType == TripType.MULTI_CITY && bookFlightMarketingResponseResource.message?.contains("Page not found error") == true){
                    isSearchInProgress = false
                    _uiState.update { bookFlightUiState ->
                        bookFlightUiState.copy(
                            isLoading = false,
                            errorMessage = bookFlightMarketingResponseResource.message
                        )
                    }
                }
                else{
                    handleFlightSearchError(bookFlightMarketingResponseResource)
                }

            }

            // Loading only shows the loader and leaves the in-progress flag unchanged.
            Status.LOADING -> {
                showLoading(true)
            }

            else -> {}
        }
    }
}
