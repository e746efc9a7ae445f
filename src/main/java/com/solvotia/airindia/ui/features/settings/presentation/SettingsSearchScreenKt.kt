package com.solvotia.airindia.ui.features.settings.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import components.NoDataView

// List item shown when the settings search finds nothing.
internal val noSearchResultsItem: @Composable LazyItemScope.() -> Unit = {
    NoDataView(
        message = stringResource(R.string.search_no_results),
        imageRes = R.drawable.ic_search
    )
}
