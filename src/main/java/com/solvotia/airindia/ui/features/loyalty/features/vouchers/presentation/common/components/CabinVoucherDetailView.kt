package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VoucherUtils
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle

/**
 * The cabin upgrade voucher card shared by the details, PNR entry, error and OTP screens: member,
 * voucher and validity, then the screen's own part ([view], [pnrEntryContent] or [cardContent])
 * and the actions the screen asks for.
 */
@Composable
fun CabinVoucherDetailView(
    memberShipName: String,
    membershipId: String,
    voucherId: String,
    expiryDate: String,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    uiState: ClaimByPnrUIState? = null,
    view: (@Composable () -> Unit)? = null,
    pnrEntryContent: (@Composable () -> Unit)? = null,
    cardContent: (@Composable ColumnScope.() -> Unit)? = null,
    isLoading: Boolean = false,
    showInfoIcon: Boolean = true,
    showHowToUse: Boolean = false,
    showVoucherDetails: Boolean = true,
    showUseVoucherButton: Boolean = true,
    showActionButton: Boolean = true,
    showBackButton: Boolean = true,
    showRetryButton: Boolean = false,
    enableVerbalConsent: Boolean = false,
    bottomNavigationVisibility: Boolean = false,
    @DrawableRes imageRes: Int = R.drawable.cabin_voucher_bg_local,
    onBackClick: () -> Unit = {},
    onBackPressed: () -> Unit = onBackClick,
    onCancelClick: () -> Unit = {},
    onCloseClick: () -> Unit = onCancelClick,
    onRetry: () -> Unit = {},
    navigateToWebView: ((String, String) -> Unit)? = null,
    navigateToPNREntryScreen: () -> Unit = {},
    navigateToPNREntryScreens: () -> Unit = navigateToPNREntryScreen,
) {
    CabinVoucherBackGroundBaseScreen(
        title = stringResource(R.string.cabin_voucher_title).uppercase(),
        baseUIState = baseUIState,
        updateBaseUIState = { updateBaseUIState(it.copy(bottomNavigationVisibility = bottomNavigationVisibility)) },
        onBackClick = onBackPressed,
        showCloseIcon = !showBackButton,
        onCloseClick = onCloseClick,
        isScrollable = true,
        backgroundImage = imageRes,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = memberShipName, color = aiBlack, style = AITypography.current.subtitleLN)
            Text(
                text = stringResource(R.string.membership_id) + " " + membershipId,
                color = aiBlackSubTitle,
                style = AITypography.current.bodySmallSemiBold
            )
            if (showVoucherDetails) {
                HorizontalDivider()
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = stringResource(R.string.voucher) + " " + voucherId, color = aiBlack)
                    Text(text = stringResource(R.string.valid_until, expiryDate), color = aiBlackSubTitle)
                }
            }
            // The details screen tells how the voucher is used.
            if (showHowToUse) {
                VoucherUtils.getVoucherHowToUse().forEach {
                    Text(text = it.content, color = aiBlackSubTitle, style = AITypography.current.bodySmallSemiBold)
                }
            }
            view?.invoke()
            pnrEntryContent?.invoke()
            cardContent?.let { Column(content = it) }
            if (isLoading || uiState?.isLoading == true) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            // The error screen offers Retry and Cancel in its place.
            if (showActionButton && showUseVoucherButton && !showRetryButton) {
                Button(onClick = navigateToPNREntryScreens, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.use_voucher))
                }
            }
            // The PNR entry form goes on once both fields hold a valid value.
            if (showActionButton && pnrEntryContent != null) {
                val canContinue = uiState != null && uiState.pnr.isNotEmpty() && uiState.lastName.isNotEmpty() &&
                    !uiState.isPnrError && !uiState.isLastNameError
                Button(
                    onClick = navigateToPNREntryScreens,
                    enabled = canContinue,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                ) {
                    Text(stringResource(R.string.label_continue))
                }
            }
            if (showRetryButton) {
                Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.retry))
                }
                OutlinedButton(onClick = onCloseClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cancel))
                }
            }
            // The voucher's terms, on the screens that hand on a web view: a line's link opens its page there under its header.
            if (navigateToWebView != null) {
                AIVoucherExpandableCard(title = stringResource(R.string.ai_loyalty_terms_and_conditions)) {
                    VoucherUtils.getVoucherTNC().forEach { item ->
                        Text(text = item.content, color = aiBlackSubTitle, style = AITypography.current.bodySmallSemiBold)
                        item.desc?.forEach { Text(text = "• $it", color = aiBlackSubTitle) }
                        item.clickableContent?.let { link ->
                            ClickableText(link.annotatedString) { offset ->
                                link.labelHeaderPairs.forEach { (label, header) ->
                                    link.annotatedString.getStringAnnotations(label, offset, offset).firstOrNull()
                                        ?.let { navigateToWebView(it.item, header) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
