package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import styledtext.renderStyledText

// List item with the seasonal time table notice
internal val seasonalTimeTableNoteItem: @Composable LazyItemScope.() -> Unit = {
    renderStyledText(
        str = stringResource(R.string.flight_schedule_time_table_can_differ_based_on_the_season),
        modifier = Modifier.padding(end = 12.dp),
        style = AITypography.current.captionTwo,
    )
}
