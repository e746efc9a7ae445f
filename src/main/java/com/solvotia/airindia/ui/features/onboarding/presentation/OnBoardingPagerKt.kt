/*
 * Builds a two-page onboarding screen in which a horizontal pager shows one of two welcome pages,
 * each an animation above a two-colour subtitle and a description. A page indicator is layered on
 * top of the pager, and a button joins it on the last page only. A LaunchedEffect watches the
 * pager's current page and passes each new index through getPageNameByPosition to the logger and
 * the analytics tracker. The page count 2 appears in rememberPagerState, in PagerIndicator and in
 * the names handled by getPageNameByPosition, so all three must change together.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation

import analytics.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieAnimation
import button.OnboardingButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiPrimaryDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import indicator.PagerIndicator
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Lays out one welcome page. The two weighted children split the column's height 60/40 between the
 * animation and the text block. The text block's 24dp top padding is taken out of its own 40%
 * share.
 */
@Composable
internal fun OnBoardingWelcomePage(
    onBoardingAnimationRes: Int,
    @StringRes subTitleFirstLineRes: Int,
    @StringRes subTitleSecondLineRes: Int,
    @StringRes descriptionRes: Int
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The iterations argument is passed as 1 rather than left to the wrapper.
        LottieAnimation(
            rawRes = onBoardingAnimationRes,
            modifier = Modifier
                .weight(0.6f)
                .fillMaxWidth()
                .fillMaxHeight(),
            iterations = 1
        )
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both subtitle lines share one text, each in its own colour
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = aiDark)) {
                        // Both lines are appended with no separator, so any space or line break
                        // between them must come from the string resources themselves.
                        append(stringResource(subTitleFirstLineRes))
                    }
                    withStyle(SpanStyle(color = aiPrimaryDark)) {
                        append(stringResource(subTitleSecondLineRes))
                    }
                },
                modifier = Modifier
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = AITypography.current.subtitle1_n_regular
            )

            Text(
                text = stringResource(descriptionRes),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentHeight(),
                color = aiGrey49,
                textAlign = TextAlign.Center,
                style = AITypography.current.body_medium,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun OnboardingPager(onBoardingNavigation: (OnBoardingRoute) -> Unit, onNavigate: () -> Unit) {
    val context = LocalContext.current
    // The page count lambda returns a fixed 2, so valid page indexes are 0 and 1.
    val pagerState = rememberPagerState { 2 }

    Column(
        modifier = Modifier
            .background(aiWhite)
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // Box stacks its children in order, so the indicator column declared after the pager is
        // drawn over it.
        Box {
            // Keyed on pagerState, so the collector starts once and restarts only if a different
            // state object is supplied.
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current page first and then on each change, with
                // distinctUntilChanged dropping repeated values. For example, opening the screen
                // and swiping 0→1→0 reports the return view, then the experience view, then the
                // return view again.
                snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { currentPage ->
                    val pageName = getPageNameByPosition(currentPage)
                    // Indexes other than 0 and 1 map to null and are neither logged nor tracked.
                    pageName?.let {
                        Logger.logPageName(it)
                        AnalyticsTracker.trackPageView(it)
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                if (page == 0) {
                    // Index 0 gets the flying-return content, and every other index falls to the
                    // else branch.
                    OnBoardingWelcomePage(
                        onBoardingAnimationRes = R.raw.onboarding_welcome_flying_return,
                        subTitleFirstLineRes = R.string.onboarding_flying_return_subtitle_1,
                        subTitleSecondLineRes = R.string.onboarding_flying_return_subtitle_2,
                        descriptionRes = R.string.onboarding_flying_return_description,
                    )
                } else {
                    OnBoardingWelcomePage(
                        onBoardingAnimationRes = R.raw.onboarding_welcome_flying_experience,
                        subTitleFirstLineRes = R.string.onboarding_flying_experience_subtitle_1,
                        subTitleSecondLineRes = R.string.onboarding_flying_experience_subtitle_2,
                        descriptionRes = R.string.onboarding_flying_experience_description,
                    )
                }
            }

            // Page indicator and button drawn over the pager
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The count passed here must match the pager's page count. Reading currentPage
                // makes the indicator recompose on every page change.
                PagerIndicator(
                    Modifier
                        .wrapContentWidth()
                        .padding(20.dp),
                    2,
                    pagerState.currentPage
                )
                // The button appears only on the last page, index 1.
                if (pagerState.currentPage == 1) {
                    // When the button is at its 56dp minimum, the 32dp spacer, the 56dp button and
                    // its 8dp bottom padding add up to 96dp. This matches the spacer on the other
                    // page, so the centred indicator keeps the same vertical position on both
                    // pages.
                    Spacer(
                        modifier = Modifier
                            .height(32.dp)
                            .background(aiTransparent)
                    )
                    // onNavigate runs before the HOME route is requested, so any work it does
                    // happens ahead of the navigation callback.
                    OnboardingButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .heightIn(min = 56.dp),
                        text = stringResource(R.string.medconnect_next),
                        onClick = {
                            onNavigate()
                            onBoardingNavigation.invoke(OnBoardingRoute.HOME)
                        },
                        enabled = true,
                    )
                } else {
                    // Reserves the same 96dp as the button branch, keeping the column's content
                    // height equal across pages.
                    Spacer(modifier = Modifier
                        .height(96.dp)
                        .background(aiTransparent))
                }
            }
        }
    }
}

/**
 * Maps a pager index to the name used for logging and page-view tracking. Index 0 gives the return
 * view, index 1 gives the experience view, and any other value gives null.
 */
internal fun getPageNameByPosition(page: Int): String? {
    return when (page) {
        0 -> "Flying Return View"
        1 -> "Flying Experience View"
        else -> null
    }
}
