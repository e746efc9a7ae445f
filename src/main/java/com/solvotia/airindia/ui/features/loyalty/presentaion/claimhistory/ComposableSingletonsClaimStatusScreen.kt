/*
 * Holds two fixed list-row bodies for the claim status screen, each kept as one shared lambda
 * value on this object. One row shows the empty state for when no claims have been submitted, and
 * the other shows the loading indicator.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.SizeKt as i_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities.LoadingView

import components.NoDataView

/**
 * Shared list rows of the claim status screen: the empty-state row and the loading row.
 */
internal object ComposableSingletonsClaimStatusScreen {

    /**
     * Empty-state row: NoDataView sits inside a Column, and its title, description and image come
     * from app resources, so the text follows the device language.
     */
    internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Column(modifier = i_2.e(Modifier, 1.0f)) {
            NoDataView(
                title = stringResource(id = R.string.no_claims_submitted_failure),
                description = stringResource(id = R.string.no_claims_failure_description),
                image = R.drawable.no_calaims_failure
            )
        }
    }
    /**
     * Loading row: LoadingView is drawn alone, with no wrapping Column.
     */
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        LoadingView(modifier = i_2.e(Modifier, 1.0f))
    }
}
