/*
 * Renders a header row with the flight count for a selected date next to a pill-shaped filter
 * button that carries a count badge. DisplayFlightCount keeps a local flag that opens a
 * FilterBottomSheet. The button asks the caller to load filter data when uiState has none, then
 * sets the flag. The sheet appears only while uiState.filterData is non-null, so the flag can be
 * true with nothing shown until data arrives. Filter changes from the sheet go back through
 * applyFiltersList, and the badge shows uiState.applyFilterCount, with null shown as zero.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratano.aicomponents.filter.FilterBottomSheet
import com.bratano.aicomponents.filter.copy
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiRed600
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import spacing.spacerWidth
import text.StyledText
import text.TextVariant
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun DisplayFlightCount(
    context: Context,
    selectedDate: LocalDate,
    flightCount: Int?,
    applyFiltersList: (List<Filters>) -> Unit,
    uiState: FlightScheduleUIState,
    onFilterClick: () -> Unit
) {
    // Held with remember, so it survives recomposition but resets when this composable leaves
    // composition. Only the filter button sets it to true, and only the sheet's dismiss callback
    // sets it back to false.
    var showFilterBottomSheet by remember { mutableStateOf(false) }
    // The pattern gives an abbreviated month name, a two-digit day and a four-digit year. The
    // month name follows the device's default locale.
    val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    val selectedDateText = formatter.format(selectedDate)

    if (showFilterBottomSheet) {
        // With no filter data the flag stays true but nothing is drawn. The sheet then appears on
        // a later recomposition once uiState carries data.
        uiState.filterData?.let { filterData ->
            FilterBottomSheet(
                data = filterData.copy(),
                onFiltersChanged = { filters ->
                    applyFiltersList(filters)
                },
                onDismiss = { showFilterBottomSheet = false }
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = aiRed600)) {
                        // A null count is shown as 0. The trailing spaces here and after the label
                        // keep the three coloured spans from running together, so a count of 12
                        // starts the text with "12 " in red.
                        append((flightCount ?: 0).toString() + " ")
                    }
                    withStyle(style = SpanStyle(color = aiGray)) {
                        append(stringResource(R.string.flights) + " ")
                    }
                    withStyle(
                        style = SpanStyle(color = aiBlack)
                    ) {
                        append(selectedDateText)
                    }
                },
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.titleSmall
            )
            // This calls the Filters composable declared below, not the imported Filters model
            // type that shares its name.
            Filters(
                uiState.applyFilterCount ?: 0,
                onClicked = {
                    // Filter data is requested first if it has not been loaded yet
                    if (uiState.filterData == null) {
                        // The load is requested only when data is missing, but the sheet flag is
                        // set on every click either way.
                        onFilterClick()
                    }
                    showFilterBottomSheet = true
                }
            )
        }
    }
}

@Composable
fun Filters(
    count: Int,
    onClicked: () -> Unit
) {
    // The Box stacks its children, so the badge drawn after the button overlays the button's
    // top-end corner.
    Box(
        Modifier
    ) {
        // Modifier order matters here. The outer 6dp padding leaves room for the badge, and the
        // matching background and clip shapes keep the click ripple inside the pill. Because the
        // inner padding comes after clickable, it widens the tappable area.
        Row(
            modifier = Modifier.padding(6.dp).background(
                aiWhite, shape = RoundedCornerShape(200.dp)
            ).clip(RoundedCornerShape(200.dp)).clickable {
                onClicked()
            }.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    stringResource(R.string.filters),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.buttonMedium,
                    variant = TextVariant.Plain
                )
            }
            spacerWidth(3)
            Image(
                painter = painterResource(R.drawable.filter),
                contentDescription = null,
            )
        }
        // The badge is drawn for every count, including 0.
        Badge(
            modifier = Modifier.background(color = aiRedR500, shape = CircleShape)
                .align(Alignment.TopEnd)
                .padding(4.dp),
            containerColor = aiRedR500
        ) {
            StyledText(
                count.toString(),
                color = aiWhite,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleMNR,
                variant = TextVariant.Plain
            )
        }
    }
}
