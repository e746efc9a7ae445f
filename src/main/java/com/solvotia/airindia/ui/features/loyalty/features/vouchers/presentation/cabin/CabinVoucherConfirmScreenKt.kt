/*
 * Builds a Compose confirmation screen for claiming a cabin voucher against a booking, plus two
 * helpers it uses: a route row and a consent checkbox. CabinVoucherConfirmScreen reads the
 * eligible flight segment and passenger list from the optional PnrInfoResponse, and reads the
 * chosen passenger from ClaimByPnrUIState. It reports passenger choices and UI-state changes
 * upward through callbacks and does not keep them itself. Local remembered state covers only two
 * things: whether the confirm button is enabled and whether the passenger bottom sheet is open.
 * The confirm button stays disabled until the checkbox in BoxWithTextAndCheckbox is ticked.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AIButton
import buttonstyle.AIButtonBorder
import buttonstyle.AIButtonColors
import app.typography.AppColors
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherBackGroundBaseScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiAirplaneRed
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey50
import com.solvotia.airindia.ui.ui.theme.aiGreyDividerLight
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.DashedLine
import spacer.HorizontalSpacer
import spacer.VerticalSpacer
import text.FontScaleLimit
import text.renderStyledText
import app.otp2.AILoyaltyOutlinedTextField

/**
 * Draws one route line: a left column with departure text, a right-aligned column with arrival
 * text, and a red plane icon between two grey dividers. In each column the place string sits above
 * the code string, and all four texts use the same black subtitle style.
 */
@Composable
fun ArrivalDepartureWithPlaneIcon(
    arrivalCode: String,
    arrivalPlace: String,
    departureCode: String,
    departurePlace: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            renderStyledText(
                text = departurePlace,
                color = aiBlack,
                style = AITypography.current.subTitleSWide1
            )
            renderStyledText(
                text = departureCode,
                color = aiBlack,
                style = AITypography.current.subTitleSWide1
            )
        }
        // This divider and the one after the icon both have weight 1f, so they split the width
        // left over by the two text columns and the icon equally. That keeps the icon centred
        // between the columns. The 9/5 dp paddings are mirrored on the second divider.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(start = 9.dp, end = 5.dp),
            color = aiGreyDividerLight
        )

        Icon(
            painter = painterResource(id = R.drawable.air_flight),
            contentDescription = null,
            tint = aiAirplaneRed,
        )

        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(start = 5.dp, end = 9.dp),
            color = aiGreyDividerLight
        )
        // Alignment.End right-aligns the arrival texts, so the route reads as a mirror of the
        // departure column.
        Column(horizontalAlignment = Alignment.End) {
            renderStyledText(
                text = arrivalPlace,
                color = aiBlack,
                style = AITypography.current.subTitleSWide1
            )
            renderStyledText(
                text = arrivalCode,
                color = aiBlack,
                style = AITypography.current.subTitleSWide1
            )
        }
    }
}

/**
 * Shows a checkbox with a fixed label on a cream, 24 dp padded background. Each toggle is
 * forwarded to the optional callback, and a null callback just ignores changes.
 */
@Composable
fun BoxWithTextAndCheckbox(
    onButtonClick: ((Boolean) -> Unit)? = null
) {
    // The checked flag lives only inside this composable and starts false. A caller that mirrors
    // it, as the confirm screen does with isConfirmEnabled, must also start at false to stay in
    // step.
    var isChecked by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(aiCream)
            .padding(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local state is updated before the callback runs, so the box redraws with the new
        // value even when onButtonClick is null.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onButtonClick?.invoke(it)
            }
        )
        val text = stringResource(R.string.cabin_voucher_arrival_checkbox_label)
        renderStyledText(
            text = text,
            modifier = Modifier.padding(vertical = 8.dp),
            color = aiTextHeading,
            textAlign = TextAlign.Left,
            style = AITypography.current.subTitleSmall
        )
    }

}

/**
 * Screen content inside CabinVoucherBackGroundBaseScreen, from top to bottom: member name and id,
 * voucher number with validity, a dashed separator, flight card, passenger section, consent
 * checkbox, and Cancel / Confirm buttons. Every action goes through the nullable callbacks, so a
 * null callback makes its button do nothing. With pnrInfoResponse left null, the flight card shows
 * empty strings and the passenger section is skipped entirely.
 */
@Composable
fun CabinVoucherConfirmScreen(
    name: String,
    membershipId: String,
    voucherNumber: String,
    validTill: String,
    baseUIState: BaseUIState,
    pnrInfoResponse: PnrInfoResponse? = null,
    claimByPnrUiState: ClaimByPnrUIState? = null,
    updateSelectedPassenger: (PassengerDetail) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    confirmAndSentOTP: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
    showMahaRajaLogo: Boolean = false,
    backgroundImage: Int = R.drawable.cabin_voucher_bg_local,
    onBackClick: (() -> Unit)? = null
) {
    // Starts false to match the checkbox's initial unchecked state. Only BoxWithTextAndCheckbox
    // changes it, and it drives the enabled flag of the confirm button.
    var isConfirmEnabled by remember { mutableStateOf(false) }
    // Extract flight details
    val (departureDate, departureTime) = pnrInfoResponse?.data?.flight
        ?.getEligibleSegment()?.departure?.at?.let { DateUtils.formatDateTime(it) } ?: Pair("", "")

    // Like the departure pair just above, this resolves the eligible segment again and splits the
    // formatted timestamp into date and time. If the response, data, flight, segment, endpoint or
    // timestamp is null, both parts fall back to empty strings.
    val (arrivalDate, arrivalTime) = pnrInfoResponse?.data?.flight
        ?.getEligibleSegment()?.arrival?.at?.let { DateUtils.formatDateTime(it) } ?: Pair("", "")

    // Controls the passenger bottom sheet drawn after the base screen. Tapping the passenger field
    // sets it, and the sheet's onDismiss clears it.
    var showPassenegrListBottomSheet by remember { mutableStateOf(false) }
    // The title is upper-cased with Kotlin's String.uppercase(), which is locale-invariant. Back
    // presses are forwarded only when onBackClick is non-null.
    CabinVoucherBackGroundBaseScreen(
        title = stringResource(R.string.cabin_voucher_title).uppercase(),
        contentPadding = PaddingValues(0.dp),
        onBackClick = { onBackClick?.invoke() },
        showCloseIcon = false,
        updateBaseUIState = updateBaseUIState,
        baseUIState = baseUIState,
        isScrollable = true,
        showMahaRajaLogo = showMahaRajaLogo,
        backgroundImage = backgroundImage,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this column all width not used by the trailing image. A
                        // long name or id then ends in an ellipsis on one line instead of pushing
                        // the image off screen. The font scale is capped through
                        // FontScaleLimit.Max(1.3f).
                        Column(modifier = Modifier.weight(1f)) {
                            renderStyledText(
                                text = name,
                                color = aiBlack,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.subtitleLN.copy(
                                    letterSpacing = 0.sp,
                                    lineHeight = 25.6.sp
                                ),
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )

                            renderStyledText(
                                text = membershipId,
                                color = aiBlackSubTitle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.bodySmallSemiBold,
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )
                        }
                        Image(
                            painter = painterResource(id = 2131232000),
                            contentDescription = null,
                            modifier = Modifier,
                            colorFilter = ColorFilter.tint(aiBlack)
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = aiGreyG20
                    )
                    // Voucher row: a leading image and an 8 dp spacer, then two weighted columns
                    // that share the remaining width equally. The left column holds a label with
                    // the voucher number, and the right column, aligned to End, holds a label with
                    // validTill.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = 2131232158),
                            contentDescription = null
                        )
                        HorizontalSpacer(8.dp)
                        Column(modifier = Modifier.weight(1f)) {
                            renderStyledText(
                                text = stringResource(2131886414),
                                color = aiBlack,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.subtitleLN.copy(
                                    letterSpacing = 0.sp,
                                    lineHeight = 25.6.sp
                                ),
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )
                            renderStyledText(
                                text = voucherNumber,
                                color = aiTextBody,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.bodySmallSemiBold,
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.End
                        ) {
                            renderStyledText(
                                text = stringResource(2131888326),
                                color = aiTextBody,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.bodySmallSemiBold,
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )
                            renderStyledText(
                                text = validTill,
                                color = aiBlack,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.bodySmallSemiBold,
                                fontScaleLimit = FontScaleLimit.Max(1.3f)
                            )
                        }
                    }
                }
                // The dashed line separates the voucher summary above from the flight and
                // passenger details below, and it spans the full card width.
                DashedLine(
                    modifier = Modifier.fillMaxWidth(),
                    color = aiGrey50
                )
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    renderStyledText(
                        text = stringResource(2131886557),
                        modifier = Modifier.fillMaxWidth(),
                        color = aiGlobalBlack,
                        textAlign = TextAlign.Center,
                        style = AITypography.current.subTitleM,
                        fontScaleLimit = FontScaleLimit.Max(1.3f)
                    )
                    VerticalSpacer(24.dp)
                    renderStyledText(
                        text = stringResource(2131888279),
                        color = aiGlobalBlack,
                        style = AITypography.current.subTitleSN,
                        fontScaleLimit = FontScaleLimit.Max(1.3f)
                    )
                    VerticalSpacer(8.dp)
                    // Card with a white container, 8 dp corners and 1 dp elevation that holds the
                    // single route line.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = aiWhite),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            // The values are passed by argument name, so on screen each column
                            // shows the time string above the date string, departure on the left
                            // and arrival on the right.
                            ArrivalDepartureWithPlaneIcon(
                                arrivalCode = arrivalDate,
                                arrivalPlace = arrivalTime,
                                departureCode = departureDate,
                                departurePlace = departureTime
                            )
                        }
                    }
                    VerticalSpacer(24.dp)
                    // Runs only when the response carries a passenger list. A null list removes
                    // the whole passenger section but keeps the 24 dp spacers on either side.
                    pnrInfoResponse?.data?.passengers?.let { passengers ->
                        // add select passenger if not selected
                        if (claimByPnrUiState?.selectedPassenger == null) {
                            passengers.firstOrNull()?.let { updateSelectedPassenger(it) }
                        }
                        // This uses the same list as passengers, made non-null by the smart cast.
                        // With two or more passengers a tappable read-only field is shown. With
                        // one or zero the name is only displayed, so the bottom sheet cannot be
                        // opened.
                        if (pnrInfoResponse.data.passengers.size > 1) {
                            // First and last names are joined with one space. If no passenger is
                            // selected, or both names are null, the value is just a single space.
                            val selectedPassengerName = with(ExtensionFunctions) {
                                "${claimByPnrUiState?.selectedPassenger?.firstName.orEmpty().toUpperCaseFirstLetter()} ${claimByPnrUiState?.selectedPassenger?.lastName.orEmpty().toUpperCaseFirstLetter()}"
                            }
                            // Tapping the field opens the passenger list bottom sheet
                            AILoyaltyOutlinedTextField(
                                value = selectedPassengerName,
                                label = stringResource(2131887718),
                                onValueChange = {},
                                readOnly = true,
                                isError = false,
                                showTrailingIcon = true,
                                trailingIconRes = 2131231659,
                                onClick = { showPassenegrListBottomSheet = true }
                            )
                        } else {
                            // Single-passenger case: a title-style label over the selected
                            // passenger's name, 4 dp apart, with no way to change the choice.
                            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                renderStyledText(
                                    text = stringResource(2131887718),
                                    color = aiGlobalBlack,
                                    textAlign = TextAlign.Start,
                                    style = AITypography.current.titleSmall
                                )
                                val selectedPassengerName = with(ExtensionFunctions) {
                                    "${claimByPnrUiState?.selectedPassenger?.firstName.orEmpty().toUpperCaseFirstLetter()} ${claimByPnrUiState?.selectedPassenger?.lastName.orEmpty().toUpperCaseFirstLetter()}"
                                }
                                renderStyledText(
                                    text = selectedPassengerName,
                                    color = aiGlobalBlack,
                                    textAlign = TextAlign.Start,
                                    style = AITypography.current.headerStyle
                                )
                            }
                        }
                    }
                    VerticalSpacer(24.dp)
                }
                // Each checkbox toggle is copied into isConfirmEnabled, which recomposes the
                // confirm button with the new enabled flag.
                BoxWithTextAndCheckbox { isConfirmEnabled = it }

                // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic
                // height. The two weighted buttons each take half the width minus the 8 dp gap.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .background(aiWhite)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Cancel is always enabled and uses outlined surface colours with a
                    // primary-coloured border. It only calls onCancelClick when that is non-null.
                    AIButton(
                        modifier = Modifier.weight(1f),
                        buttonBorder = AIButtonBorder(border = BorderStroke(1.dp, aiButtonBackground)),
                        textStyle = AITypography.current.buttonPrimary,
                        colors = AIButtonColors(
                            AppColors.ripple,
                            ButtonDefaults.buttonColors(
                                containerColor = AppColors.surface,
                                contentColor = AppColors.primary,
                                disabledContainerColor = AppColors.surface,
                                disabledContentColor = AppColors.disabledContent
                            )
                        ),
                        enabled = true,
                        text = stringResource(R.string.cancel),
                        onClick = { onCancelClick?.invoke() }
                    )
                    // Confirm uses the default button styling. It becomes clickable only after the
                    // checkbox is ticked and then calls confirmAndSentOTP if one was supplied.
                    AIButton(
                        modifier = Modifier.weight(1f),
                        enabled = isConfirmEnabled,
                        text = stringResource(R.string.confirm_sentOTP),
                        onClick = { confirmAndSentOTP?.invoke() }
                    )
                }
            }
        }
    )
    // Passenger list BottomSheet
    if (showPassenegrListBottomSheet) {
        // The sheet is shown only while the flag is set and passengers is non-null. Picking a
        // passenger forwards it to updateSelectedPassenger, and the flag is cleared only through
        // onDismiss.
        pnrInfoResponse?.data?.passengers?.let { passengers ->
            PassengerUpgradeBottomSheet(
                usersList = passengers,
                selectedPassenger = claimByPnrUiState?.selectedPassenger,
                onPassengerSelected = { passenger -> updateSelectedPassenger(passenger) },
                onDismiss = { showPassenegrListBottomSheet = false },
            )
        }
    }
}

/**
 * The preview passes no PnrInfoResponse or ClaimByPnrUIState. It therefore renders the member and
 * voucher texts, an empty-string route card, no passenger section, and buttons whose callbacks are
 * null.
 */
@Preview(showBackground = true)
@Composable
fun CabinVoucherConfirmScreenPreview() {
    CabinVoucherConfirmScreen(
        name = "Alex Sample",
        membershipId = "345 678 890",
        voucherNumber = "1234325",
        validTill = "25 Dec 2023",
        baseUIState = BaseUIState(),
        updateSelectedPassenger = {},
        updateBaseUIState = {}
    )
}
