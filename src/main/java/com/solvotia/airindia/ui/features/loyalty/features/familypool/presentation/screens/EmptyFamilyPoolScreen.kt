/*
 * Draws the family pool view shown when there is nothing to list. A back button sits at the top,
 * with a centred image, a message and a button that opens a support page in a web view. Both
 * buttons report a link click to AnalyticsTracker under the same page name before calling their
 * callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.screens

import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiRed0D
import labelbutton.LabeledButton
import app.ui.button2.OutlinedButton
import styledtext.StyledText
import text.render.TextDecorationHelper

/**
 * Holds no state of its own. All navigation goes through the two callbacks, so the caller decides
 * what back and the web view do.
 */
@Composable
fun EmptyFamilyPoolScreen(
    onBackPressed: () -> Unit,
    navigateToWebView: (url: String, title:String) -> Unit,
) {
    // The click handler runs outside composition, where stringResource cannot be called, so the
    // web view title is read through this context with getString.
    val context = LocalContext.current
    // This name is passed to OnPageLoadEvent and also prefixes both click labels, for example
    // Family Pool - Empty - Back. Changing it changes all three.
    val pageName = "Family Pool - Empty"
    OnPageLoadEvent(pageName)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = aiBackgroundDefault, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sits outside the inner column, so it stays at the top-left while the rest is centred
        // beneath it.
        LabeledButton(
            graphic = R.drawable.ic_ai_arrow_back,
            label = stringResource(R.string.common_back).uppercase(),
            onClick = {
                AnalyticsTracker.trackLinkClick(pageName, "$pageName - Back")
                onBackPressed()
            }
        )
        // fillMaxSize with Center arrangement centres the image, text and button vertically in the
        // space left below the back button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 0.dp,
                    bottom = 30.dp,
                    start = 30.dp,
                    end = 30.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null content description marks the image as decorative for accessibility
            // services.
            Image(
                painter = painterResource(R.drawable.family_pool_empty),
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 30.dp
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            StyledText(stringResource(R.string.no_request_found_click_on_the_raise_request_button_to_raise_a_new_request),
                style = AITypography.current.textLarge,
                color = aiRed0D,
                textAlign = TextAlign.Center,
                flags = TextDecorationHelper.Style(0))
            Spacer(modifier = Modifier.height(16.dp))
            // Tracking runs before navigation, so the click is recorded before the web view takes
            // over. The page title comes from the family_pool string.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                text = stringResource(R.string.raise_request),
                onClick = {
                    AnalyticsTracker.trackLinkClick(pageName, "$pageName - Submit Request")
                  navigateToWebView("https://www.carrier.example/in/en/contact-us/customer-support-portal/maharaja-club.html?subcategory=Family%20Pool%20Question",context.getString(R.string.family_pool))
                },
            )
        }
    }
}
