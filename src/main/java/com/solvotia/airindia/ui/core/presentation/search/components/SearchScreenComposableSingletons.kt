/*
 * Holds three lazy-list section headers, each a localized title indented 24dp in the theme's
 * extra-small body style. They are stored as lambda values, so a list can pass one straight in as
 * an item's content.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography

/**
 * This lambda extends LazyItemScope, so it can only run inside a lazy list item, where it resolves
 * its string and typography during composition.
 */
internal val searchRecentBookingHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.search_discover_recent_booking_titel),
        modifier = Modifier.padding(start = 24.dp),
        style = AITypography.current.bodyXS
    )
}

internal val searchGroupBookingHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.search_group_booking_titel),
        modifier = Modifier.padding(start = 24.dp),
        style = AITypography.current.bodyXS
    )
}

internal val searchCheckInHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.search_check_in_titel),
        modifier = Modifier.padding(start = 24.dp),
        style = AITypography.current.bodyXS
    )
}
