/*
 * Renders the minor enrolment landing screen inside a Scaffold with a back button and an optional
 * snackbar host. The body is chosen from uiState: a listing when minors exist, an empty view
 * otherwise, or a loading section while fetching. Every add or link action first records a
 * link-click analytics event and then calls the navigation callback supplied by the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens

import analytics.trackLinkClick
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import button.LabeledButton
import app.ui2.renderSection
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.EmptyViewForMinor
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorListingState
import analytics.AnalyticsCategory

/**
 * All navigation is delegated to the callbacks, so this composable holds no state of its own
 * beyond what uiState supplies.
 */
@Composable
fun MinorEnrollmentMainScreen(
    onBackPressed: () -> Unit,
    openAddMinorScreen: () -> Unit,
    openLinkMinorScreen: () -> Unit,
    uiState: MinorListingState,
    navigateToWebView: (path: String, title: String) -> Unit,
    snackBarHostState: SnackbarHostState? = null
) {
    val context = LocalContext.current
    OnPageLoadEvent("Minor")
    // When snackBarHostState is null, no snackbar host is placed and snackbars cannot be shown on
    // this screen.
    Scaffold(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        topBar = {
            LabeledButton(
                icon = R.drawable.ic_back,
                text = stringResource(R.string.back).uppercase(),
                onClick = onBackPressed
            )
        },
        snackbarHost = {
            snackBarHostState?.let { SnackbarHost(hostState = it) }
        }
    ) { scaffoldPadding ->
        when (uiState.status) {
            // ERROR is handled like SUCCESS, so a failed load that still carries minors shows the
            // list, and one without minors falls to the empty view.
            Status.SUCCESS, Status.ERROR -> {
                // Both a null list and an empty list select the empty view.
                if (!uiState.minorList.isNullOrEmpty()) {
                    MinorListingView(
                        scaffoldPadding, uiState, {
                            // The event is tracked before navigating, and the "List" button names
                            // keep these clicks distinct from the same actions in the empty view.
                            trackLinkClick(
                                pageName = "Minor",
                                buttonName = "Minor - List - Add Minor"
                            )
                            openAddMinorScreen()
                        }, {
                            trackLinkClick(
                                pageName = "Minor",
                                buttonName = "Minor - List - Link Existing Minor"
                            )
                            openLinkMinorScreen()
                        },
                        navigateToWebView
                    )
                } else {
                    EmptyViewForMinor(scaffoldPadding, {
                        trackLinkClick(
                            pageName = "Minor",
                            buttonName = "Minor - Add Minor"
                        )
                        openAddMinorScreen()
                    }, {
                        trackLinkClick(
                            pageName = "Minor",
                            buttonName = "Minor - Link Existing Minor"
                        )
                        openLinkMinorScreen()
                    })
                }
            }

            // Any status other than these three draws nothing in the body, leaving only the back
            // button and snackbar host.
            Status.LOADING -> {
                renderSection(true)
            }

            else -> {}
        }
    }
}
