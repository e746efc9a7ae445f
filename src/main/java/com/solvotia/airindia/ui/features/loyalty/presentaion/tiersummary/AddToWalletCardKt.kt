/*
 * Renders a card, styled by tier, that invites the member to add their loyalty card to Google
 * Wallet. The clubTier string selects the border and background gradient colours through
 * ProfileTierLevel. Tapping the wallet badge first calls the caller's googleWalletOnClick and then
 * records an analytics event. A preview shows the card for the RED tier, and a separate composable
 * value draws a full-width add-to-wallet image with a spoken label.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import analytics.trackEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import spacers.VSpace
import texts.CustomText
import analytics.AnalyticsCategory

@Composable
fun AddToWalletCard(clubTier: String, googleWalletOnClick: () -> Unit) {
    val context = LocalContext.current
    // Both colour lookups are keyed on clubTier, so they run again only when the tier changes, not
    // on every recomposition.
    val borderColor = remember(clubTier) { ProfileTierLevel.getBorderColor(clubTier) }
    val gradientColor = remember(clubTier) { ProfileTierLevel.getGradientColor(clubTier) }

    // The border uses the same 16 dp rounded shape as the Surface, so the gradient outline follows
    // the card's corners.
    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                .border(1.dp, Brush.horizontalGradient(borderColor), RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
    ) {
        // The background comes before the padding modifiers, so the gradient also fills the padded
        // area. There is no bottom padding because the closing 18 dp spacer supplies that gap.
        Column(
            modifier = Modifier
                .background(Brush.horizontalGradient(gradientColor))
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp),
        ) {
            CustomText(
                text = stringResource(R.string.add_to_google_wallet_message),
                color = AiTextBody,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodySmall,
            )

            VSpace(16.dp)

            // The callback runs before trackEvent, so an exception thrown by the callback means
            // the event is never recorded.
            IconButton(
                onClick = {
                    googleWalletOnClick()
                    val category = AnalyticsCategory.OTHER
                    trackEvent(
                        "Loyalty Tier Benefits",
                        "Loyalty Card - Add to Google Wallet",
                        null,
                        null,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // IconButton centres this image, and because the button fills the width, the badge
                // sits in the middle of the card.
                Image(
                    painter = painterResource(id = R.drawable.add_to_google_wallet),
                    contentDescription = null,
                )
            }
            VSpace(18.dp)
        }
    }
}

/**
 * Uses the RED tier and a click handler that does nothing, so the tier colours render without any
 * caller.
 */
@Preview(showBackground = true)
@Composable
fun AddToWalletCardPreview() {
    AddToWalletCard(clubTier = "RED", googleWalletOnClick = {})
}

// Full-width "add to wallet" image shown on the wallet card
internal val addToWalletCardImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.add_to_wallet),
        contentDescription = stringResource(id = R.string.add_to_wallet),
        modifier = Modifier.fillMaxWidth()
    )
}
