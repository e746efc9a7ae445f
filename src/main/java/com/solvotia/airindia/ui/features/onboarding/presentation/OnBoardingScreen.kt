/*
 * Runs a three-step onboarding flow (location permission, then notification permission, then a
 * pager) chosen by uiState.route. OnBoardingScreen either shows a prompt through
 * OnboardingPermission or, when a step's permission is already granted or does not apply, calls
 * onBoardingNavigation at once to move to the next route. Permission result callbacks move the
 * flow forward whatever the user chose; only the location result is also reported, through
 * updateDeniedState. Back handlers in later steps return to the nearest earlier step whose
 * permission is still not granted. OnboardingPermission holds no state and only lays out an
 * animation, two text lines and two buttons.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.lottie.LottieAnimation
import app.ui.button2.OutlinedButton
import buttonstyles.ButtonBorderStyle
import buttonstyles.ButtonColorStyle
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDark
import com.solvotia.airindia.ui.ui.theme.AiPrimaryDark
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import palette.DisabledContent
import palette.SecondaryAccent
import palette.SecondaryContainer
import palette.SecondaryContent

/**
 * Steps between onboarding routes by calling onBoardingNavigation from composition and from button
 * clicks; the caller is expected to update uiState.route, which recomposes this function into the
 * next branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnBoardingScreen(
    uiState: OnBoardingUiState,
    baseUIState: BaseUIState,
    onBoardingNavigation: (routes: OnBoardingRoute) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavController? = null,
    onNavigateToHome: () -> Unit,
    updateDeniedState: (Boolean) -> Unit
) {

    val context = LocalContext.current
    OnPageLoadEvent("On Boarding View")

    // The callback runs when the system dialog returns. It reports a denial as true (granted gives
    // false) and then always moves on to the notification step, so denying location never blocks
    // onboarding.
    val locationPermissionState =
        rememberPermissionState(permission = Manifest.permission.ACCESS_COARSE_LOCATION) { isGranted ->
            updateDeniedState(!isGranted)
            onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
        }

    // Notification permission is only requested on Android 13 and above
    val notificationPermissionState: PermissionState? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The result, granted or denied, always leads to the pager. Below API 33 the state is
            // null, which the later branches treat as a step that does not apply.
            rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS) {
                onBoardingNavigation.invoke(OnBoardingRoute.OnBoardingPager)
            }
        } else null


    when (uiState.route) {
        OnBoardingRoute.LocationPermission -> {
            // A grant from an earlier launch skips this step without drawing the prompt.
            if (locationPermissionState.status.isGranted) {
                onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
            } else {
                OnboardingPermission(
                    onBoardingAnimationRes = R.raw.location_animation,
                    descriptionFirstLineRes = R.string.location_permission_description_first_sentence,
                    descriptionSecondLineRes = R.string.location_permission_description_second_sentence,
                    positiveButtonTextRes = R.string.enable_location,
                    negativeButtonTextRes = R.string.off_location,
                    positiveButtonClick = {
                        if (locationPermissionState.status.isGranted) {
                            onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
                        } else if (locationPermissionState.status.shouldShowRationale) {
                            locationPermissionState.launchPermissionRequest()
                        } else {
                            locationPermissionState.launchPermissionRequest()
                        }
                    },
                    negativeButtonClick = {
                        onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
                    }
                )
            }
        }

        OnBoardingRoute.NotificationPermission -> {
            // Null means the device is below API 33, so the step passes straight to the pager.
            if (notificationPermissionState == null) {
                onBoardingNavigation.invoke(OnBoardingRoute.OnBoardingPager)
            } else if (notificationPermissionState.status.isGranted) {
                onBoardingNavigation.invoke(OnBoardingRoute.OnBoardingPager)
            } else {
                // Back is intercepted only while location is ungranted. If location were granted,
                // going back to the location route would just bounce forward again through the
                // check at the top of that branch.
                if (!locationPermissionState.status.isGranted) {
                    BackHandler {
                        onBoardingNavigation.invoke(OnBoardingRoute.LocationPermission)
                    }
                }
                OnboardingPermission(
                    onBoardingAnimationRes = R.raw.notification_animation,
                    descriptionFirstLineRes = R.string.push_notification_description_first_sentence,
                    descriptionSecondLineRes = R.string.push_notification_description_second_sentence,
                    positiveButtonTextRes = R.string.enable_push_notification,
                    negativeButtonTextRes = R.string.not_now,
                    positiveButtonClick = {
                        if (notificationPermissionState.status.isGranted) {
                            onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
                        } else if (notificationPermissionState.status.shouldShowRationale) {
                            notificationPermissionState.launchPermissionRequest()
                        } else {
                            notificationPermissionState.launchPermissionRequest()
                        }
                    },
                    negativeButtonClick = {
                        onBoardingNavigation.invoke(OnBoardingRoute.OnBoardingPager)
                    })
            }
        }

        OnBoardingRoute.OnBoardingPager -> {
            // Back goes to the nearest earlier step still missing its permission. Example: on API
            // 33 with location denied and notifications granted, the first test fails and back
            // opens the location step. When every permission is granted, no handler is added and
            // back falls through to the default handling.
            if (notificationPermissionState != null && !notificationPermissionState.status.isGranted) {
                BackHandler {
                    onBoardingNavigation.invoke(OnBoardingRoute.NotificationPermission)
                }
            } else if (!locationPermissionState.status.isGranted) {
                BackHandler {
                    onBoardingNavigation.invoke(OnBoardingRoute.LocationPermission)
                }
            }
            OnboardingPager(onBoardingNavigation,onNavigateToHome)
        }

        // The home route and any other route draw nothing here.
        OnBoardingRoute.HOME -> {
        }
        else -> {}
    }
}

/**
 * Builds a permission prompt from resource ids, so one layout serves both location and
 * notification steps. The weights 0.6 and 0.4 split the full-height column into animation and
 * content areas.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OnboardingPermission(
    onBoardingAnimationRes: Int,
    descriptionFirstLineRes: Int,
    descriptionSecondLineRes: Int,
    positiveButtonTextRes: Int,
    negativeButtonTextRes: Int,
    positiveButtonClick: () -> Unit = {},
    negativeButtonClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(color = AiTransparent)
            .systemBarsPadding()
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Plays the animation a single time and fills the top 60 percent of the screen.
        LottieAnimation(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxWidth(1f)
                .fillMaxHeight(1f),
            rawRes = onBoardingAnimationRes,
            iterations = 1,
        )

        Box(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .weight(.4f),
            contentAlignment = Alignment.TopCenter
        ) {
            // Joins the two sentences into one text, the first coloured AiDark and the second
            // AiPrimaryDark. No separator is inserted between them, so any spacing has to come
            // from the strings themselves.
            val descriptionText = buildAnnotatedString {
                withStyle(style = SpanStyle(color = AiDark)) {
                    append(stringResource(descriptionFirstLineRes))
                }
                withStyle(style = SpanStyle(color = AiPrimaryDark)) {
                    append(stringResource(descriptionSecondLineRes))
                }

            }
            // The text is pinned to the top of the Box and the button column to its bottom, both
            // within the lower 40 percent of the screen.
            Text(
                descriptionText, modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subtitle1_n
            )

            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Positive action with the library's default outlined styling and a minimum touch
                // height of 56dp.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    text = stringResource(positiveButtonTextRes),
                    onClick = { positiveButtonClick() },
                )

                // Secondary action: the transparent border hides the outline, and the secondary
                // palette sets its colours, with disabled colours given explicitly.
                OutlinedButton(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    border = ButtonBorderStyle(stroke = BorderStroke(1.dp, AiTransparent)),
                    colors = ButtonColorStyle(
                        SecondaryAccent,
                        ButtonDefaults.buttonColors(
                            backgroundColor = SecondaryContainer,
                            contentColor = SecondaryContent,
                            disabledBackgroundColor = SecondaryContainer,
                            disabledContentColor = DisabledContent
                        )
                    ),
                    text = stringResource(negativeButtonTextRes),
                    onClick = { negativeButtonClick() },
                )
            }
        }
    }
}
