package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content for LayOverBuilder: a flight icon separator taking the remaining row width
internal val LegsLayOverBuilderLambda: @Composable RowScope.(Int) -> Unit = {
    FlightIconSeparator(
        modifier = Modifier.weight(1f, true)
    )
}
