/*
 * Shows a full-screen error state for the loyalty tier details and lets the user retry loading
 * them. Retrying calls updateMyTierDetailsFromServer; the screen then waits for the caller to put
 * a success message into uiState.toastMsg. When that message arrives, the effect clears it and
 * navigates back to the loyalty home route. The system back button goes to the same route. The
 * page name "Tier Api Error" is passed to OnPageLoadEvent on composition.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiRed0D
import com.solvotia.airindia.ui.ui.theme.aiRedR500

@Composable
fun TierErrorScreen(
    uiState: LoyaltyLandingUiState,
    updateMyTierDetailsFromServer: () -> Unit,
    onBackPressed: (LoyaltyRoute) -> Unit,
    updateToastMessage: (String) -> Unit

){
    OnPageLoadEvent(
        "Tier Api Error"
    )

    // Intercepts the system back press while this screen is composed, so back leads to the loyalty
    // home route.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

        // Keyed on toastMsg, this runs on first composition and again whenever the message
        // changes. A null message makes the safe call yield null, and null compared to true is
        // false, so nothing happens.
        LaunchedEffect(uiState.toastMsg) {
        // Leave the error screen once the tier details were fetched successfully
        if (uiState.toastMsg?.contains("Tier api success") == true) {
            // The message is cleared before leaving. Otherwise a stale success text would still be
            // in the state and would fire this effect again, sending the user straight back out
            // the next time this screen is shown.
            updateToastMessage("")
            onBackPressed(LoyaltyRoute.LOYALTY_HOME)
        }
    }

    // The outer column fills the screen, keeps clear of the navigation bar and paints the
    // background. The inner column centres the content vertically and horizontally inside fixed
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(color = aiBackgroundDefault)
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so its content description is null and accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.default_error_icon),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiBackgroundDefault)
                    .padding(16.dp),
                contentScale = ContentScale.Crop)
            Spacer(modifier = Modifier.height(10.dp))
            // The heading is uppercased in code, so it shows in capitals whatever the case of the
            // string resource.
            Text(
                text = stringResource(R.string.oops_something_went_wrong).uppercase(),
                modifier = Modifier.padding(vertical = 6.dp),
                color = aiRed0D,
                textAlign = TextAlign.Center,
                style = AITypography.current.h6
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.please_try_again_later),
                color = aiGrey,
                textAlign = TextAlign.Center,
                style = AITypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The button only starts a new fetch. Leaving the screen happens later, through the
            // toastMsg effect, once the success message arrives.
            OutlinedButton(
                onClick = {
                    updateMyTierDetailsFromServer()
                },
               modifier = Modifier
                   .fillMaxWidth()
                   .padding(horizontal = 10.dp),
                border = BorderStroke(1.dp, aiRedR500),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = aiRedR500)
            ) {
                Text(stringResource(R.string.platinum_try_again),
                    style = AITypography.current.buttonPrimary)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
