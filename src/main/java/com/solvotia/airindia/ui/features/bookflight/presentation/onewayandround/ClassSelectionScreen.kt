/*
 * Shows a bottom sheet where the user picks a cabin class from a two-column grid and confirms the
 * choice. On first composition the sheet copies selectedItem into its own state and flags the
 * matching entries of classList through setOnlyOneItemSelected. Each tap on a grid item repeats
 * that flagging for the tapped class and replaces the local selection. The button hands the
 * current local selection to onSubmit, while closing the sheet calls onDismiss. Because
 * setOnlyOneItemSelected sets the selected property on the ClassType objects themselves, the
 * caller's list holds the new flags afterwards.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bottomsheet.BottomSheet
import app.ui.button2.OutlinedButton
import app.ui.buttons.LabelSpan as LabelStyle
import androidx.compose.ui.text.font.FontWeight
import text.render.StyledText
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components.ClassItemComponent
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiSpanTextGrey
import com.solvotia.airindia.ui.ui.theme.aiSpanTextRed

/**
 * Keeps the pending choice in local state and calls onSubmit only from the button, so taps on grid
 * items are not reported to the caller until the button is pressed.
 */
@Composable
fun ClassSelectionScreen(
    classList: List<ClassType?>?,
    selectedItem: ClassType?,
    onSubmit: (classType: ClassType?) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    OnPageLoadEvent("Cabin Class")

    BottomSheet(
        title = stringResource(R.string.flight_search_change_fare_dialog_title),
        onDismiss = { onDismiss() },
        composeContent = {
            var mSelectedItem by remember { mutableStateOf<ClassType?>(null) }
            if (mSelectedItem === null) {
                // This block runs while the local selection is null, so a null selectedItem leaves
                // it null and the flags are applied again on each recomposition until a tap sets a
                // value.
                setOnlyOneItemSelected(classList, selectedItem)
                mSelectedItem = selectedItem
            }

            // Local carrying the selected class; reading it without a provider fails with errorText
            val errorText = stringResource(R.string.string_btn)
            val localReload = staticCompositionLocalOf<ClassType?> { error(errorText) }

            val configuration = LocalConfiguration.current
            val screenHeightInDp = configuration.screenHeightDp


            Surface(
                modifier = Modifier
                    .wrapContentHeight(),
                color = aiGreyG50,
            ) {
                CompositionLocalProvider(
                    localReload provides mSelectedItem,
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The grid height follows the screen height: an 800 dp screen gives 800 /
                        // 1.7, about 470.6 dp, and items beyond that scroll inside the grid.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            userScrollEnabled = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height((screenHeightInDp / 1.7).toFloat().dp)
                                .padding(4.dp.toFigmaWidth()),
                        ) {
                            // A null classList draws an empty grid, and null entries in the list
                            // are skipped without taking a cell.
                            classList?.let {
                                items(it) { classType ->
                                    classType?.let { mClassType ->
                                        ClassItemComponent(mClassType) {
                                            // Here it is the class passed back by the item's click
                                            // callback; the flags on the list are set first, then
                                            // the state write makes the sheet content recompose
                                            // with the new selection.
                                            setOnlyOneItemSelected(classList, it)
                                            mSelectedItem = it
                                        }
                                    }
                                }
                            }
                        }

                        // The two spans split the warning text at index 1: the first covers 0 to 1
                        // in the red colour and the second 1 to 40 in grey, both at 12 sp with
                        // normal weight.
                        StyledText(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(
                                    start = 24.dp,
                                    top = 8.dp,
                                ),
                            text = stringResource(R.string.flight_search_change_fare_warning_label),
                            spans = listOf(
                                LabelStyle(
                                    0,
                                    1,
                                    12.sp,
                                    aiSpanTextRed,
                                    FontWeight.Normal,
                                ),
                                LabelStyle(
                                    1,
                                    40,
                                    12.sp,
                                    aiSpanTextGrey,
                                    FontWeight.Normal,
                                ),
                            )
                        )

                        // The submitted value can be null when no initial selection was given and
                        // the user has not tapped any item.
                        OutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 24.dp, vertical = 24.dp),
                            text = stringResource(R.string.see_all_fare_info_btn_label),
                            onClick = {
                                onSubmit(mSelectedItem)
                            }
                        )
                    }
                }
            }
        }
    )
}

// Marks as selected only the entries whose class value matches classType
fun setOnlyOneItemSelected(classTypeList: List<ClassType?>?, classType: ClassType?) = classTypeList?.map {
    // apply returns the same object it changed, so the mapped list contains the original entries,
    // and null entries stay null.
    it?.apply {
        // The comparison runs on every entry, so duplicate class values all end up selected; with
        // values A, B, A and a chosen B the flags are false, true, false, and a null classType
        // selects the entries whose classValue is null.
        selected = it.classValue == classType?.classValue
    }
}
