package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import flow.ValueFlow
import com.solvotia.airindia.ui.features.loyalty.core.models.Arrival
import com.solvotia.airindia.ui.features.loyalty.core.models.Base
import com.solvotia.airindia.ui.features.loyalty.core.models.BeneficiarySauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.BookedCabinClass
import com.solvotia.airindia.ui.features.loyalty.core.models.Departure
import com.solvotia.airindia.ui.features.loyalty.core.models.Flight
import com.solvotia.airindia.ui.features.loyalty.core.models.Name
import com.solvotia.airindia.ui.features.loyalty.core.models.Orders
import com.solvotia.airindia.ui.features.loyalty.core.models.Passenger
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo
import com.solvotia.airindia.ui.features.loyalty.core.models.Pnr
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrBookedClass
import com.solvotia.airindia.ui.features.loyalty.core.models.PriceSaua
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequest
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingRequestData
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.Segments
import com.solvotia.airindia.ui.features.loyalty.core.models.SponsorSauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.TicketSauaConfirm
import com.solvotia.airindia.ui.features.loyalty.core.models.UpgradedClass
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import lifecycle.BaseViewModel

class LandingScreenViewModel : BaseViewModel() {

    /**
     * Must be assigned before createBookingRequestModel runs, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var uiState: ValueFlow<LoyaltyLandingUiState>

    // Builds the SAUA booking request: one order per passenger, with the sponsor, PNR, ticket
    // and segment data taken from the first order of the eligibility response.
    fun createBookingRequestModel(
        sauaSeatTabOne: SauaSeatTabOne,
        passengerInfoList: List<PassengerInfo>,
        sauaEligibilityResponse: SauaEligibilityResponse?
    ): SauaBookingRequest {
        // Only the name varies per passenger. Sponsor, PNR, ticket, paxSequenceNumber and segment
        // are copied from order 0, so every order repeats them. An empty passengerInfoList yields
        // an empty order list.
        val orderList =
            passengerInfoList.map {
                // The safe calls guard only against nulls. A present but empty orders, segments or
                // membershipDetails list still makes get(0) throw IndexOutOfBoundsException, so
                // each must hold at least one element. A null response leaves every
                // response-derived field null.
                Orders(
                    Passenger(
                        Name(
                            it.firstName,
                            it.lastName,
                            it.title
                        ), SponsorSauaConfirm(
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                0
                            )?.passenger?.sponsor?.companyCode,
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.passenger?.sponsor?.membershipId
                        ),
                        BeneficiarySauaConfirm(
                            sauaSeatTabOne.airLine.orEmpty(),
                            uiState.value.membershipDetails?.get(0)?.membershipId.orEmpty()
                        ),
                        sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                            0
                        )?.passenger?.paxSequenceNumber
                    ),
                    Pnr(sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.pnr?.reference),
                    TicketSauaConfirm(sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.ticket?.number),
                    listOf(
                        Segments(
                            Flight(
                                carrierCode = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                    0
                                )?.segments?.get(0)?.flight?.carrierCode,
                                number = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                    0
                                )?.segments?.get(0)?.flight?.number,
                                departure = Departure(
                                    sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.flight?.departure?.iataCode,
                                    sauaSeatTabOne.date
                                ),
                                arrival = Arrival(
                                    sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.flight?.arrival?.iataCode
                                )
                            ),
                            BookedCabinClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.bookedCabinClass?.code
                            ),
                            UpgradedClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.upgradedClass?.code
                            ),
                            PnrBookedClass(
                                code = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                    0
                                )?.pnrBookedClass?.code
                            ),
                            sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.segments?.get(
                                0
                            )?.companyIdentifier,
                            PriceSaua(
                                base = Base(
                                    awardsAmount = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.awardsAmount.toString(),
                                    awardsCode = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.awardsCode,
                                    encryptedAwardPoints = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(
                                        0
                                    )?.segments?.get(0)?.price?.base?.encryptedAwardPoints.toString()
                                )

                            )
                        )
                    )
                )
            }


        // type, operatingCarrier and id are copied unchanged from the response data and are null
        // when any link in that chain is absent.
        val saua = SauaBookingRequestData(
            type = sauaEligibilityResponse?.responsePayload?.data?.type,
            operatingCarrier = sauaEligibilityResponse?.responsePayload?.data?.operatingCarrier,
            id = sauaEligibilityResponse?.responsePayload?.data?.id,
            orders = orderList
        )
        // The top-level membershipId is the same sponsor membershipId of order 0 that is placed in
        // each passenger's SponsorSauaConfirm.
        return SauaBookingRequest(

            membershipId = sauaEligibilityResponse?.responsePayload?.data?.orders?.get(0)?.passenger?.sponsor?.membershipId,
            data = saua
        )
    }
}
