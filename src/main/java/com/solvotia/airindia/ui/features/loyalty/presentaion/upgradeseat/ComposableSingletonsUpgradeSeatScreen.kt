/*
 * Provides two red subtitle text labels as top-level lambdas with a RowScope receiver, so either
 * can fill a row-scoped content slot.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500

/**
 * Only the string resource differs from upgradeSeatLambda2; colour and style are the same.
 */
internal val upgradeSeatLambda1: (@Composable RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.upgrade_seat), 
        color = aiRedR500, 
        style = AITypography.current.subTitleL, )
}

/**
 * AITypography.current is read at composition time, so the style follows the theme in effect.
 */
internal val upgradeSeatLambda2: (@Composable RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.submit_request), 
        color = aiRedR500, 
        style = AITypography.current.subTitleL, )
}
