/*
 * Shows a loyalty screen for a member with no points: a back control, a sad-face image, a heading,
 * a message and a button to buy points. The screen holds no state of its own. It reads only the
 * origin and destination codes from `uiState.pointsDetails` and acts through two callbacks. In
 * every path, `updateRouteDetail` is called first, and then `loyaltyNavigationRoute` is called
 * with a route and two extras, both null here. The system back gesture and the on-screen back icon
 * run the same routing logic, and the buy button sends the user to `BUY_POINTS`.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import buttonstyle.ButtonColorScheme
import buttonstyle.ButtonShape
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import labeledbutton.LabeledButton
import app.ui.button2.OutlinedButton
import palette.ButtonTextColor
import palette.DisabledContentColor
import palette.Grey40
import palette.White
import java.util.Locale

/**
 * Stateless composable: everything it shows or does comes from `uiState` and the two callbacks, so
 * it recomposes only when these change.
 */
@Composable
fun ZeroPointScreen(
    uiState: LoyaltyLandingUiState,
    loyaltyNavigationRoute: (LoyaltyRoute, Any?, Any?) -> Unit,
    updateRouteDetail: (String) -> Unit,
) {
    // Back goes to the points calculator when both airports are set, otherwise to the loyalty home
    BackHandler {
        // Resets the route detail to an empty string before choosing the back target, so the
        // detail set by the buy button is not kept.
        updateRouteDetail.invoke("")
        // Both codes must be non-null and non-empty. For example, origin "DEL" with a null or ""
        // destination falls through to `LOYALTY_HOME`.
        if (!uiState.pointsDetails.originCode.isNullOrEmpty() && !uiState.pointsDetails.destinationCode.isNullOrEmpty())
            loyaltyNavigationRoute.invoke(
                LoyaltyRoute.POINTS_CALCULATOR_DETAILS, null, null
            )
        else loyaltyNavigationRoute.invoke(
            LoyaltyRoute.LOYALTY_HOME, null, null
        )
    }
    // The context is captured during composition because `stringResource` is composable and cannot
    // be called inside the click lambda below, which runs outside composition.
    val context = LocalContext.current

    // The outer column puts the back button at the top and gives the rest of the height to the
    // centred content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(aiBackgroundDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The icon click repeats the `BackHandler` routing, so any change to back navigation must
        // be made in both places. Tapping the text does nothing.
        LabeledButton(
            iconButton = R.drawable.ic_baseline_arrow_back_ios_24,
            text = stringResource(R.string.main_back).uppercase(Locale.ROOT),
            showLeadingIcon = false,
            onTextClick = {},
            onClickIconButton = {
                updateRouteDetail.invoke("")
                if (!uiState.pointsDetails.originCode.isNullOrEmpty() && !uiState.pointsDetails.destinationCode.isNullOrEmpty())
                    loyaltyNavigationRoute.invoke(
                        LoyaltyRoute.POINTS_CALCULATOR_DETAILS, null, null
                    )
                else loyaltyNavigationRoute.invoke(
                    LoyaltyRoute.LOYALTY_HOME, null, null
                )
            }
        )

        // Fills the space left under the back button and centres the image, texts and button
        // vertically, with 30dp padding on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative (null content description) and is cropped to fill its
            // bounds, with 16dp of inner padding on the default background.
            Image(
                painter = painterResource(id = R.drawable.sad_face),
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth(0.6f)
                    .background(
                        color = aiBackgroundDefault,
                        shape = RectangleShape
                    )
                    .padding(16.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The heading is uppercased with `Locale.ROOT` so the casing rules do not change with
            // the device language (for example the Turkish dotted i).
            Text(
                text = stringResource(R.string.basic_sad).uppercase(Locale.ROOT),
                style = AITypography.current.h6,
                color = aiRedR500,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The body message keeps its resource casing and is centred in grey below the red
            // heading.
            Text(
                text = stringResource(R.string.ZERO_POINTS_AVAILABLE_MESSAGE),
                style = AITypography.current.bodyMedium,
                color = aiGrey,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The button has a red 1dp border on a `Grey40` container. The disabled container is
            // also `Grey40`, so only the content colour changes when it is disabled.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 17.dp),
                text = stringResource(R.string.buy_points_button_txt),
                colors = ButtonColorScheme(
                    textColor = ButtonTextColor,
                    buttonColors = ButtonDefaults.buttonColors(
                        containerColor = Grey40,
                        contentColor = White,
                        disabledContainerColor = Grey40,
                        disabledContentColor = DisabledContentColor,
                    ),
                ),
                border = ButtonShape(
                    border = BorderStroke(1.dp, aiRedR500)
                ),
                textStyle = AITypography.current.buttonPrimary,
            ) {
                // The route detail is resolved through the captured context and set before
                // navigating, in the same order as the back paths.
                updateRouteDetail.invoke(context.getString(R.string.points_details_button_txt))
                loyaltyNavigationRoute.invoke(
                    LoyaltyRoute.BUY_POINTS, null, null
                )
            }
        }
    }
}
