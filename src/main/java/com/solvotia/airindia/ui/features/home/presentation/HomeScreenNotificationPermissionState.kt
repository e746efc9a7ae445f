package com.solvotia.airindia.ui.features.home.presentation

// Permission result callback; the result is ignored.
internal fun HomeScreenNotificationPermissionState(isGranted: Boolean) {}
