package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import text.AIText

// Label of the outlined button on the tier benefits screen
internal val tierBenefitsButtonText: @Composable RowScope.() -> Unit = {
    AIText(
        text = stringResource(id = R.string.tier_benefits_button),
        color = aiRedR500,
        style = AITypography.current.subTitleL
    )
}
