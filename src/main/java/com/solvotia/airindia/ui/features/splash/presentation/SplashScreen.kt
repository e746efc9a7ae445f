/*
 * Chooses what the splash destination draws based on the state's route: the timed splash image, an
 * immediate end of the splash, or the onboarding flow. Ending the splash passes control to the
 * caller's callback, which decides where to go next.
 */
package com.solvotia.airindia.ui.features.splash.presentation

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingUIInteractor
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlinx.coroutines.delay

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SplashScreen(
    baseUIState: BaseUIState,
    uiState: SplashUIState,
    onSplashAnimationEnd: () -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavController? = null,
    callRegisterDevice: (() -> Unit)?,
) {
    when (uiState.splashRoute) {
        SplashRoute.SPLASH -> {
            if (baseUIState.showSplashInHome) {
                SplashUI(onSplashAnimationEnd)
            } else {
                // Ends the splash directly from composition rather than from an effect, so the
                // callback runs again each time this branch recomposes.
                onSplashAnimationEnd()
            }
        }

        // The safe cast passes null when no controller was given or when it is not a
        // NavHostController.
        SplashRoute.ONBOARDING -> OnBoardingUIInteractor(baseUIState, updateBaseUIState, navController as? NavHostController, callRegisterDevice)
        else -> {
        }
    }
}

// Shows the splash image and signals the end of the splash after 500 ms.
@Composable
fun SplashUI(onSplashAnimationEnd: () -> Unit) {
    // Because the effect is keyed on Unit, the delay starts once per entry into composition, and
    // recompositions don't restart it.
    LaunchedEffect(Unit) {
        delay(500)
        onSplashAnimationEnd()
    }
    AsyncImage(
        model = R.drawable.splash_image,
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
