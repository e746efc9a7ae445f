/*
 * Draws a 24 dp icon from fixed drawable and string resources, tinted with the surrounding content
 * color.
 */
package com.bratano.aicomponents.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun FilterBottomSheetLambda1() {
    // Size is applied before padding, so the 1 dp horizontal inset falls inside the 24 dp box and
    // leaves 22 dp width for the drawable.
    Icon(
        painter = painterResource(2131231639),
        contentDescription = stringResource(2131886510),
        modifier = Modifier.size(24.dp).padding(horizontal = 1.dp),
        tint = LocalContentColor.current
    )
}
