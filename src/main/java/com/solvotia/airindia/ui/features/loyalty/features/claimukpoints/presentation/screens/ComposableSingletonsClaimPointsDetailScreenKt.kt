package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG400

// Subtitle list item of the claim points detail screen.
internal val claimPointsDetailSubtitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.loyalty_mybookings_fqtv_subtitle),
        color = aiGreyG400,
        style = AITypography.current.subtitle1_n_regular
    )
}
