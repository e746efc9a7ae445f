/*
 * Builds a reusable centred message view for voucher screens that are empty or failed to load,
 * plus a sample showing the no-internet variant. The main composable stacks an optional banner
 * image, an optional upper-cased title, an optional message, optional extra content and an
 * optional outlined button. Each part is drawn only when its argument is present, so callers
 * choose the layout just by which parameters they pass.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG800
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.StyledText

/**
 * Sample using the no-internet drawable and strings; buttonText is null and no click handler is
 * given, so it shows no button.
 */
@Composable
private fun PreviewVoucherErrorOrEmptyView() {
    VoucherErrorOrEmptyView(
        modifier = Modifier
            .background(aiWhite, RectangleShape)
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        bannerImage = R.drawable.ic_no_internet,
        title = stringResource(R.string.no_internet_title),
        titleColor = aiRedR500,
        message = stringResource(R.string.no_internet_description),
        buttonText = null
    )
}

/**
 * The caller's modifier is applied only to the outer column, which centres everything vertically;
 * the inner columns always fill the width and centre their children horizontally.
 */
@Composable
fun VoucherErrorOrEmptyView(
    modifier: Modifier,
    @DrawableRes bannerImage: Int?,
    extraContent: @Composable (() -> Unit)? = null,
    title: String?,
    titleColor: Color = aiGreyG800,
    message: CharSequence? = null,
    buttonText: String? = null,
    onButtonClicked: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner, text block and button are spaced 48 dp apart, and absent parts take no slot,
        // so a view without an image starts with the text block.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            bannerImage?.let {
                Image(painter = painterResource(id = it), contentDescription = null)
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is upper-cased before display, so a title of "No internet" is shown as
                // "NO INTERNET".
                title?.let {
                    StyledText(
                        text = it.uppercase(),
                        color = titleColor,
                        style = AITypography.current.h6,
                        textAlign = TextAlign.Center,
                    )
                }
                message?.let {
                    StyledText(
                        text = it,
                        color = aiTextBody,
                        style = AITypography.current.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
                // Extra content goes in the same 8 dp-spaced column, after the message.
                if (extraContent != null) {
                    extraContent()
                }
            }
            // The button needs both a click handler and a non-empty buttonText; a null or empty
            // text hides it even when a handler is given.
            onButtonClicked?.let { clicked ->
                if (buttonText?.isNotEmpty() == true) {
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = buttonText,
                        verticalPadding = 17f,
                        onClick = clicked
                    )
                }
            }
        }
    }
}
