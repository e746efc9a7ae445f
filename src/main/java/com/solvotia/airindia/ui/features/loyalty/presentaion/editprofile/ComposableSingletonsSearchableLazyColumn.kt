/*
 * This content is placed in a lazy list when a search finds nothing: a full-width, top-aligned
 * column holding a NoDataView with a message, a sub message and an icon.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nodata.NoDataView

internal object `ComposableSingletons$SearchableLazyColumnKt` {

    // Shown as a list item when the search gives no results.
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text and the icon come from resource ids written as plain integers rather than
            // as R references.
            NoDataView(
                message = stringResource(2131886735),
                subMessage = stringResource(2131887834),
                icon = 2131231386
            )
        }
    }
}
