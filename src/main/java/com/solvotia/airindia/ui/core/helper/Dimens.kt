/*
 * Shared dp sizes, 16 and 8, marked @Stable for Compose.
 */
package com.solvotia.airindia.ui.core.helper

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

object Dimens {
    @Stable
    val BORDER_RADIUS_MEDIUM = 16.dp

    @Stable
    val BORDER_RADIUS_SMALL = 8.dp

}
