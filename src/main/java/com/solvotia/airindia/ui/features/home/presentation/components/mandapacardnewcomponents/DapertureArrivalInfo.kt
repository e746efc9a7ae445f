/*
 * Draws a route in one row: the departure name, a 16dp arrow icon tinted aiSelected, and the
 * arrival name. Both names go through PlaceName, which wraps StyledText with the h6 style and the
 * aiTextHeadingDark colour, so the two ends always look the same.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import styledtext.StyledText
import styledtext.StyledTextType

@Composable
fun DepAndArrivalPlace(
    modifier: Modifier = Modifier,
    departure: String,
    arrival: String,
) {

    // Alignment.Top lines up the top edges, so the 16dp icon is not centred against the h6 names.
    Row(modifier = modifier, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        PlaceName(placeName = departure)
        Spacer(modifier = Modifier.width(4.dp))
        // With a null contentDescription, screen readers skip the arrow and read only the two
        // names.
        Icon(
            painter = painterResource(id = R.drawable.mr_journeyoned_arw),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = aiSelected,
        )
        Spacer(modifier = Modifier.width(4.dp))
        PlaceName(placeName = arrival)
    }

}

/**
 * The modifier goes straight to StyledText; DepAndArrivalPlace calls this without one, so it gets
 * the default.
 */
@Composable
fun PlaceName(modifier: Modifier = Modifier, placeName: String) {

    StyledText(text = placeName,
        modifier = modifier,
        color = aiTextHeadingDark,
        textStyle = AITypography.current.h6,
        type = StyledTextType.Default,
    )

}
