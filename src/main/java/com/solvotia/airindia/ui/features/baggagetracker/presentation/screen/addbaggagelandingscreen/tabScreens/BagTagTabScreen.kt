/*
 * Renders the bag-tag tab of the baggage tracker as an image above a centred stack of three
 * full-width buttons: open scanner, upload from gallery and add manually. Each button click first
 * logs a link-click analytics event under the same page name and then calls the matching callback
 * from the caller, who owns what happens next. The scanner and gallery callbacks run only when
 * isGooglePlayServiceAvailable is true. Manual entry is not gated by that flag.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageTagInputButtons
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun BagTagTabScreen(
    isGooglePlayServiceAvailable: Boolean,
    openScanner: () -> Unit,
    uploadFromDeviceSelected: () -> Unit,
    addBagTagManuallySelected: () -> Unit
) {
    // The page-name string here matches the first argument of all three trackLinkClick calls
    // below, so clicks and page views share one label; change them together.
    OnPageLoadEvent("Track Baggage - Bag Tag")
    val localContext = LocalContext.current
    Column(
        modifier = Modifier
            .background(aiGreyG50.copy(alpha = 0.6f))
            .padding(horizontal = 24.dp)
    ) {
        // The image and the inner button column each take weight(1f), so they split the parent
        // column's height evenly. The image is capped at 155dp inside its half and scaled with
        // Fit.
        Image(
            painter = painterResource(R.drawable.ic_bag_tag),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .size(155.dp),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // This call passes null for the drawable argument and supplies an Icon composable in
            // the trailing slot. The other two buttons pass drawable ids and no slot.
            BaggageTagInputButtons(
                stringResource(R.string.open_scanner),
                null,
                {
                    AnalyticsTracker.trackLinkClick(
                        "Track Baggage - Bag Tag",
                        "Track Baggage - Open Scanner",
                        null,
                        null
                    )
                    // When the flag is false, the click still records analytics but then does
                    // nothing, with no feedback to the user.
                    if (isGooglePlayServiceAvailable) {
                        openScanner()
                    }
                },
                Modifier.fillMaxWidth(),
                aiButtonPrimaryBackground,
                aiWhite,
                aiButtonPrimaryBackground,
                {
                    Icon(
                        painter = painterResource(R.drawable.ic_aiscan_bdr),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = aiButtonPrimaryBackground
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The first two colours are aiWhite then aiButtonPrimaryBackground, the reverse of the
            // scanner button's order. Both lower buttons share this order.
            BaggageTagInputButtons(
                stringResource(R.string.upload_from_gallery),
                R.drawable.ic_upload,
                {
                    AnalyticsTracker.trackLinkClick(
                        "Track Baggage - Bag Tag",
                        "Track Baggage - Upload From Gallery",
                        null,
                        null
                    )
                    if (isGooglePlayServiceAvailable) {
                        uploadFromDeviceSelected()
                    }
                },
                Modifier.fillMaxWidth(),
                aiWhite,
                aiButtonPrimaryBackground,
                aiButtonPrimaryBackground
            )
            Spacer(modifier = Modifier.height(16.dp))
            BaggageTagInputButtons(
                stringResource(R.string.add_manually),
                R.drawable.ic_add_manually,
                {
                    AnalyticsTracker.trackLinkClick(
                        "Track Baggage - Bag Tag",
                        "Track Baggage - Add Manually",
                        null,
                        null
                    )
                    // This callback has no Play services check, so manual entry stays usable when
                    // the other two buttons do nothing.
                    addBagTagManuallySelected()
                },
                Modifier.fillMaxWidth(),
                aiWhite,
                aiButtonPrimaryBackground,
                aiButtonPrimaryBackground
            )
            // This trailing 16dp spacer counts toward the centred group's height, so the buttons
            // sit 8dp above the true centre of their half.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
