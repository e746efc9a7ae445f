/*
 * Keeps fixed composable content for the upgrade form as top-level lambdas, built once: a one-line
 * placeholder hint and two trailing icons. Each reads its text through stringResource, so it must
 * run inside composition.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiHint

/**
 * maxLines = 1 keeps the hint from wrapping and growing the field it sits in.
 */
internal val upgradeFormLambda1: (@Composable () -> Unit) = {
    Text(text = stringResource(id = R.string.hint_text), color = aiHint, maxLines = 1, style = AITypography.current.placeHolder, )
}

/**
 * Reuses the hint text as the caret's content description, so screen readers announce the same
 * words.
 */
internal val upgradeFormLambda2: (@Composable () -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.ic_caret_down), contentDescription = stringResource(id = R.string.hint_text), )
}

/**
 * The picker icon is described with the day-month-time string.
 */
internal val upgradeFormLambda3: (@Composable () -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.ic_date_time_picker), contentDescription = stringResource(id = R.string.day_month_time), )
}
