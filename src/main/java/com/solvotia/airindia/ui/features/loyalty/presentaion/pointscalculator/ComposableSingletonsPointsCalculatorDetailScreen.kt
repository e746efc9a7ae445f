/*
 * Holds one shared composable lambda that draws a dark-gray downward arrow icon, so callers reuse
 * the same lambda instance rather than creating a new one.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.solvotia.airindia.R

@Suppress("ClassName")
internal final object ComposableSingletonsPointsCalculatorDetailScreenKt {

    /**
     * The accordion string resource is passed as the content description, and the icon gets a
     * plain Modifier.
     */
    val pointsCalculatorDetailLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.KeyboardArrowDown,
            stringResource(R.string.icd_accordian),
            Modifier,
            Color.DarkGray
        )
    }
}
