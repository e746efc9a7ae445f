/*
 * Shows a bottom sheet where the user picks a year from a three-column grid and confirms it.
 * YearSelectionBottomSheetContent keeps the chosen year as local state, seeded with the current
 * year. Each grid cell is told whether its year equals that state. A tap on a cell calls back to
 * overwrite the state, which recomposes the grid so the highlight moves to the matching cell. The
 * save button hands the held year to onConfirmButtonClicked, while the close button only calls
 * onCloseButtonClicked and reports no year.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.LabeledButton
import app.ui.button2.OutlinedButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.getNext10Years
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparentGray
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Draws one year as a rounded pill. Selection only switches its colours, and a tap just reports
 * the year to the caller, so the caller owns which year is selected.
 */
@Composable
fun YearItemComponent(
    yearText: Int,
    isSelected: Boolean,
    onYearItemSelected: (Int) -> Unit
) {
    // The interaction source is remembered so the same instance is reused across recompositions of
    // this cell.
    val interactionSource = remember { MutableInteractionSource() }
    // The outer box fills the cell's width and carries the click, so tapping anywhere in the cell
    // selects the year, including the padding around the pill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            // clickable without a ripple indication
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onYearItemSelected(yearText) })
    ) {
        // wrapContentSize keeps the pill as small as its text. A selected pill gets aiDarkRed
        // behind aiLightOnPrimary text, and an unselected one gets aiGreyG50 behind aiTextLabel.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = if (isSelected) aiDarkRed else aiGreyG50,
                    shape = RoundedCornerShape(48.dp)
                )
        ) {
            Text(
                text = "$yearText",
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp
                ),
                color = if (isSelected) aiLightOnPrimary else aiTextLabel,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AITypography.current.subTitleMN)
        }
    }
}

@Composable
fun YearSelectionBottomSheetContent(
    onConfirmButtonClicked: (Int) -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    // The current year is formatted as "yyyy" and parsed with toInt. If that year is not among the
    // listed years, no cell is highlighted until one is tapped. The value survives recomposition
    // but starts over when the sheet leaves composition.
    var selectedYear by remember {
        mutableIntStateOf(DateUtils.getCurrentDateTime("yyyy", false).toInt())
    }

    // The full-screen translucent grey column uses bottom arrangement to push the white panel to
    // the bottom edge, with the grey filling the space above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiTransparentGray),
        verticalArrangement = Arrangement.Bottom
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = aiWhite,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            // The padding on this Spacer becomes its size, which puts a 10dp gap above the close
            // button.
            Spacer(modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 10.dp))
            LabeledButton(
                text = stringResource(R.string.s_cta_close),
                icon = R.drawable.arrowleft,
                onClick = { onCloseButtonClicked() }
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(start = 12.dp, end = 8.dp, bottom = 12.dp)
            ) {
                // The year list is built inside the grid's content lambda, so it is fetched again
                // each time that lambda runs.
                val next10Years = getNext10Years()
                items(next10Years) { yearText ->
                    YearItemComponent(yearText,
                        isSelected = yearText == selectedYear,
                        onYearItemSelected = {
                            selectedYear = it
                        })
                }
            }
            // Save is always enabled, so confirming without a tap reports the seeded current year.
            OutlinedButton(
                text = stringResource(R.string.s_save),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
                enabled = true,
                onClick = {
                    onConfirmButtonClicked(selectedYear)
                }
            )
        }
    }
}
