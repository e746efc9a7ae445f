/*
 * Renders a screen where a loyalty member picks one flight sector from a retro claim list and
 * submits a points claim for it. Data comes in through two read-only state objects: one holds the
 * sector list, and the other holds loading, error type, success and the currently selected sector.
 * Every user action goes back out through callbacks, so the caller owns and updates that state.
 * Both back paths return to CLAIM_POINTS and clear the success flag. The only state kept locally
 * is whether the rejected-info dialog is showing.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.screens

import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import banner.PaddedContent
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.components.SectorCard
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.AccrualClaimPointUiState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimStatus
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.RetroClaimUkPointState
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.SectorData
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.state.UkClaimErrorTypes
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark400
import com.solvotia.airindia.ui.ui.theme.aiGreen200
import com.solvotia.airindia.ui.ui.theme.aiGreen50
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import dialog.AlertDialog
import dialog.renderSection
import header.LabeledButton
import text.renderStyledText

/**
 * Stateless apart from one dialog flag, so the screen only reflects changes once the caller has
 * applied the callbacks to the two state objects it passes back in.
 */
@Composable
fun ClaimPointsDetailScreen(
    modifier: Modifier = Modifier,
    claimPointsUiState: RetroClaimUkPointState,
    accrualUiState: AccrualClaimPointUiState,
    onBackPressed: (to: LoyaltyRoute) -> Unit,
    updateErrorState: () -> Unit,
    onSubmitClaimRequest: (sector: SectorData?) -> Unit,
    updateSelectedSector: (sector: SectorData) -> Unit,
    updateAccrualOnSuccessState: (updateState: Boolean) -> Unit
) {
    // The same page name string is passed to the submit click tracking further down.
    OnPageLoadEvent(pageName = "Loyalty Claim Points Details")
    val context = LocalContext.current

    // Uses remember rather than rememberSaveable, so the flag survives recomposition but resets if
    // the composable is recreated.
    var showRejectedInfo by remember { mutableStateOf(false) }

    // The system back gesture does the same two steps as the header button below, navigating first
    // and then clearing the success flag so the banner is gone if the screen is shown again.
    BackHandler {
        onBackPressed(LoyaltyRoute.CLAIM_POINTS)
        updateAccrualOnSuccessState(false)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(aiTransparent, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        LabeledButton(
            text = stringResource(R.string.my_reservations),
            leadingIcon = R.drawable.icon_chevron_left,
            showDivider = false,
            onClick = {
                onBackPressed(LoyaltyRoute.CLAIM_POINTS)
                updateAccrualOnSuccessState(false)
            }
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {

            Box(contentAlignment = Alignment.TopStart) {
                // Loading wins over error: when both flags are set, only the loading branch runs.
                // Comparing with true makes a null flag count as false.
                if (accrualUiState.isLoading == true) {
                    renderSection(true) {
                    }
                } else if (accrualUiState.isError == true) {
                    // Nothing local hides these dialogs. Each one stays up while isError is true,
                    // and dismissing it depends on the caller changing accrualUiState when
                    // updateErrorState is called.
                    when (accrualUiState.onClaimErrorType) {
                        UkClaimErrorTypes.AlreadyClaimed -> AlertDialog(
                            title = stringResource(R.string.already_claimed_title),
                            message = stringResource(R.string.already_claimed_msg),
                            primaryButtonText = stringResource(R.string.ok),
                            onPrimaryButtonClick = {
                                updateErrorState()
                            },
                        )

                        // These errors show no dialog on this screen
                        UkClaimErrorTypes.Rejected,
                        UkClaimErrorTypes.Duplicate,
                        UkClaimErrorTypes.PartnerIssue -> {
                        }

                        // Only NoInternet and AlreadyClaimed get their own text. Any error type
                        // not listed in this when falls through to the generic dialog below.
                        UkClaimErrorTypes.NoInternet -> AlertDialog(
                            title = stringResource(R.string.connection_error_title),
                            message = stringResource(R.string.no_internet_msg),
                            primaryButtonText = stringResource(R.string.ok),
                            onPrimaryButtonClick = {
                                updateErrorState()
                            },
                        )

                        else -> AlertDialog(
                            title = stringResource(R.string.something_went_wrong),
                            message = stringResource(R.string.unable_to_submit_request),
                            primaryButtonText = stringResource(R.string.ok),
                            onPrimaryButtonClick = {
                                updateErrorState()
                            },
                        )
                    }
                }
            }

            // weight(1f) gives the list whatever height is left under the header, so the submit
            // box stays pinned at the bottom and the list scrolls above it.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                contentPadding = PaddingValues(24.dp),
            ) {
                item {
                    Text(
                        text = "Please select a sector for which you wish to claim points. Only 1 sector can be claimed at a time. Do try claiming for each sector individually.",
                        color = aiDark400,
                        textAlign = TextAlign.Start,
                        style = AITypography.current.bodyMedium,
                    )
                }

                // The banner text is built from selectedSector, not from the list, so it describes
                // whichever sector is selected at this moment.
                if (accrualUiState.onClaimSuccess) {
                    item {
                        PaddedContent(
                            contentColor = aiGreen200,
                            cornerRadius = 12.dp,
                            containerColor = aiGreen50,
                            icon = R.drawable.ic_logo,
                            iconSpacing = 8,
                            contentPadding = PaddingValues(12.dp),
                            outerPadding = PaddingValues(top = 16.dp),
                        ) {
                            // If selectedSector is null, all three values become empty strings,
                            // and the message is formatted with blanks instead of failing.
                            val sectorNumber =
                                accrualUiState.selectedSector?.sectorNumber.orEmpty()
                            val airportFrom = accrualUiState.selectedSector?.airportFrom.orEmpty()
                            val airportTo = accrualUiState.selectedSector?.airportTo.orEmpty()
                            renderStyledText(
                                stringResource(
                                    R.string.accrual_success_msg,
                                    sectorNumber,
                                    airportFrom,
                                    airportTo
                                ),
                                color = aiDark400,
                                style = AITypography.current.bodyMedium,
                            )
                        }
                    }
                }

                // Items are looked up by index into sectorData, so the list must not change size
                // between counting and reading during the same composition.
                items(claimPointsUiState.sectorData.size) { i ->
                    val sector = claimPointsUiState.sectorData.get(i)
                    // Any null text field shows as an empty string, and a null status is shown as
                    // Claimed.
                    SectorCard(
                        sectorNumber = sector.sectorNumber.orEmpty(),
                        airportFrom = sector.airportFrom.orEmpty(),
                        airportTo = sector.airportTo.orEmpty(),
                        flightNumber = sector.flightNumber.orEmpty(),
                        flightDate = sector.flightDate.orEmpty(),
                        bookingClass = sector.bookingClass.orEmpty(),
                        status = sector.status ?: RetroClaimStatus.Claimed,
                        isSelected = sector == accrualUiState.selectedSector,
                        onSelect = {
                            updateSelectedSector(sector)
                            updateAccrualOnSuccessState(false)
                        },
                        onInfoButtonClick = {
                            showRejectedInfo = true
                        }
                    )
                }

            }

            Box(
                modifier = Modifier
                    .background(aiWhite)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // The button sits outside the LazyColumn, so it stays visible no matter how far
                // the list is scrolled.
                OutlinedButton(
                    text = stringResource(R.string.submit_claim_request),
                    textStyle = AITypography.current.buttonMediumNR,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !(accrualUiState.selectedSector == null ||
                            accrualUiState.onClaimSuccess == true ||
                            claimPointsUiState.sectorData.none { it.status == RetroClaimStatus.NotClaimed }),
                    onClick = {
                        AnalyticsTracker.trackLinkClick(
                            "Loyalty Claim Points Details",
                            "Submit Claim Request",
                            null,
                            null
                        )
                        onSubmitClaimRequest(accrualUiState.selectedSector)
                    }
                )
            }
            // Drawn after the list and the button, so this dialog can appear alongside an error
            // dialog from the box above if both are active.
            if (showRejectedInfo) {
                AlertDialog(
                    title = stringResource(R.string.retro_sector_sync_json_rejected_title),
                    message = stringResource(R.string.retro_sector_sync_json_rejected_msg),
                    primaryButtonText = stringResource(R.string.ok),
                    onPrimaryButtonClick = {
                        showRejectedInfo = false
                    },
                )
            }
        }
    }
}
