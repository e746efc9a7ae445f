/*
 * Decides from the membership lookup result whether a flight search may go ahead. A loading result
 * shows the loading indicator, and an error goes to the view model's error handler; otherwise the
 * first membership entry is used. Points payments (payBy "CP" or "M") and voucher bookings need an
 * activated account. An inactive account hides the loading indicator and raises an alert that
 * carries a SearchFlightInvokeLambda to retry the search. Every other case calls
 * flightSearchFunction directly.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.models.AlertState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SearchFlightCollector(
    private val viewModel: BookFlightViewModel,
    private val scope: CoroutineScope,
    private val flightBookingDetails: FlightBookingDetails,
    private val flightSearchFunction: suspend (
        flightBookingDetails: FlightBookingDetails,
        myMembershipData: MembershipDetails.ResponsePayload.MyMembershipData
    ) -> Unit
) : FlowCollector<Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>> {
    override suspend fun emit(response: Resource<List<MembershipDetails.ResponsePayload.MyMembershipData>>) {
        when (response.status) {
            Status.LOADING -> {
                viewModel.showLoading(true)
            }

            Status.ERROR -> {
                viewModel.handleFlightSearchError(response)
            }

            else -> {
                // Every status other than LOADING and ERROR lands here, and a missing or empty
                // list is sent to the error handler below.
                val membershipData = response.data?.firstOrNull()
                val isPointsPayment =
                    flightBookingDetails.payBy == "CP" || flightBookingDetails.payBy == "M"

                if (response.data == null || membershipData == null) {
                    viewModel.handleFlightSearchError(response)
                } else if (isPointsPayment || viewModel._uiState.value.voucherBookFlightData != null) {
                    val activityString =
                        membershipData.status?.sub?.accountIdentifier?.activity
                    // The comparison is case-sensitive, and a null activity string is not equal to
                    // NOT_ACTIVATED, so an account with no activity value counts as active.
                    val isActive =
                        !activityString.equals("NOT_ACTIVATED", false)

                    // True when the creation time is at least 15 days old or cannot be read, false
                    // when it is newer, and null when there is no creation timestamp.
                    val isFiveYearBlocked = membershipData.meta?.created?.at?.let { createdAt ->
                        try {
                            // Check whether the account was created at least 15 days ago
                            val dateFormat = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH
                            )
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            // A timestamp that does not match the pattern exactly throws here and
                            // falls to the catch, which blocks.
                            val createdDate = dateFormat.parse(createdAt)

                            if (createdDate != null) {
                                // Use UTC calendar for "TODAY" to match the fixed timezone
                                val currentDate =
                                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
                                val diffMillis = currentDate.time - createdDate.time
                                // Integer division truncates: a creation time 20 days earlier
                                // gives 20 and passes, while 14 days and 23 hours gives 14 and
                                // does not.
                                val diffDays = diffMillis / (1000 * 60 * 60 * 24)
                                diffDays >= 15
                            } else {
                                true // Block if parsing fails
                            }
                        } catch (e: Exception) {
                            true // Block if any exception occurs
                        }
                    }

                    if (!isActive) {
                        viewModel.showLoading(false)
                        viewModel._alertState.update {
                            AlertState(
                                when {
                                    // The message is picked by the blocked flag and the payment
                                    // type. A null flag, from a missing timestamp, counts as not
                                    // blocked: for example, an inactive CP booking with no
                                    // timestamp gets activation_error_message_for_cp.
                                    isFiveYearBlocked == true && isPointsPayment -> R.string.fifteen_days_activation_error_message_for_cp
                                    isFiveYearBlocked == true && !isPointsPayment -> R.string.fifteen_days_activation_error_message
                                    isFiveYearBlocked != true && isPointsPayment -> R.string.activation_error_message_for_cp
                                    else -> R.string.activation_error_message
                                },
                                SearchFlightInvokeLambda(
                                    viewModel,
                                    flightSearchFunction,
                                    flightBookingDetails,
                                    membershipData
                                )
                            )
                        }
                    } else {
                        // Active accounts search at once with the first membership entry.
                        flightSearchFunction(flightBookingDetails, membershipData)
                    }
                } else {
                    // Bookings that are neither points payments nor voucher bookings skip the
                    // activation check entirely.
                    flightSearchFunction(flightBookingDetails, membershipData)
                }
            }
        }
    }
}
