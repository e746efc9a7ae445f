/*
 * Renders one row of an airport search list: a header entry drawn by AirportSearchResultItem, then
 * one SearchedAirportItem per child airport, then an optional divider. The caller's callbacks go
 * straight to the header entry. Child clicks and favourite toggles go to separate group callbacks,
 * which receive the child's details or its airport code. The header takes its styling from
 * parameters, while children always use fixed theme typography and colours. ScaledText is a
 * standalone helper that sizes text against the system font scale.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiRed61
import com.solvotia.airindia.ui.ui.theme.aiWhite

// Divides the font size by the system font scale so the text keeps its size regardless of user scaling.
@Composable
fun ScaledText(
    text: String,
    maxFontSize: Float,
    style: TextStyle = TextStyle(),
    color: Color
) {
    val configuration: Configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale
    // Worked example: a maxFontSize of 16 with a fontScale of 1.25 gives 12.8. The system
    // multiplies sp by 1.25 when resolving it, so the text renders like 16sp at scale 1.0.
    val adjustedSize = maxFontSize / fontScale
    Text(
        text = text,
        style = style.copy(fontSize = adjustedSize.sp),
        color = color
    )
}

/**
 * Lays out its entries in a full-width column inset 24dp on each side. childAirports has no
 * default, so callers must pass it. Passing null or an empty list renders only the header entry.
 */
@Composable
fun SearchListItem(
        leadingText: String? = null,
        headerText: String? = null,
        descriptionText: String? = null,
        leadingTextStyle: TextStyle = AITypography.current.subtitle_m,
        headerTextStyle: TextStyle = AITypography.current.subtitle1_n_regular,
        descriptionTextStyle: TextStyle = AITypography.current.bodyMedium,
        leadingTextColor: Color = aiRed61,
        headerTextColor: Color = aiDark,
        descriptionTextColor: Color = aiGrey49,
        dividerLineColor: Color = aiGrey10,
        leadingTextBackGroundColor: Color = aiWhite,
        onAirportItemClicked: () -> Unit,
        onGroupAirportSubItemClicked: ((AirportDetails) -> Unit)? = null,
        onGroupAirportFavouriteStatusUpdated: ((String) -> Unit)? = null,
        isLastItem: Boolean = false,
        isFavourite: Boolean? = null,
        isGroupAirportData: Boolean = false,
        onFavouriteStatusUpdated: (() -> Unit)? = null,
        childAirports: List<AirportDetails>?,
        isFavouriteVisibilityEnabled: Boolean = true,
        isGroupAirport : Boolean = false
) {

    // orEmpty treats a null list as empty, so this is true only when at least one child airport
    // exists.
    val hasChildItems = childAirports.orEmpty().isNotEmpty()
    Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The header's isGroupAirport comes from whether children exist, while this function's own
        // isGroupAirport parameter is passed as isSubContent. Wrapping onFavouriteStatusUpdated in
        // a lambda makes a null callback a no-op.
        AirportSearchResultItem(
                leadingText = leadingText,
                headerText = headerText,
                descriptionText = descriptionText,
                leadingTextStyle = leadingTextStyle,
                headerTextStyle = headerTextStyle,
                descriptionTextStyle = descriptionTextStyle,
                leadingTextColor = leadingTextColor,
                headerTextColor = headerTextColor,
                descriptionTextColor = descriptionTextColor,
                dividerLineColor = dividerLineColor,
                leadingTextBackGroundColor = leadingTextBackGroundColor,
                onAirportItemClicked = {
                    onAirportItemClicked()
                },
                isGroupAirport = hasChildItems,
                isFavourite = isFavourite,
                isFavouriteVisibilityEnabled = isFavouriteVisibilityEnabled,
                onFavouriteStatusUpdated = {
                    onFavouriteStatusUpdated?.invoke()
                },
                isSubContent = isGroupAirport
        )
        // Each lambda captures the index it and looks the child up again with getOrNull. A click
        // calls onGroupAirportSubItemClicked with that child's AirportDetails, and a favourite
        // toggle calls onGroupAirportFavouriteStatusUpdated with its airportCode. Nothing fires
        // when the callback or the code is null. isFavouriteVisibilityEnabled is not passed to
        // children.
        if (childAirports != null ) {
            (0 until childAirports.size).forEach {
                // isLastItem here is true for every child except the final one: with three
                // children, indexes 0 and 1 pass true and index 2 passes false. A missing isGroup
                // value falls back to false.
                SearchedAirportItem(
                        leadingText = childAirports.getOrNull(it)?.airportCode,
                        headerText = childAirports.getOrNull(it)?.headerText,
                        descriptionText = childAirports.getOrNull(it)?.descriptionText,
                        leadingTextStyle = AITypography.current.subtitle_m,
                        headerTextStyle = AITypography.current.subtitle1_n_regular,
                        descriptionTextStyle = AITypography.current.bodyMedium,
                        leadingTextColor = aiRed61,
                        headerTextColor = aiDark,
                        descriptionTextColor = aiGrey49,
                        dividerLineColor = aiGrey10,
                        leadingTextBackGroundColor = aiWhite,
                        onAirportItemClicked = {
                            childAirports.getOrNull(it)?.let { it1 -> onGroupAirportSubItemClicked?.invoke(it1) }
                        },
                        isLastItem = (childAirports.size - 1 != it),
                        isFavourite = childAirports.getOrNull(it)?.isFavourite,
                        onFavouriteStatusUpdated = {
                            childAirports.getOrNull(it)?.airportCode?.let { code ->
                                onGroupAirportFavouriteStatusUpdated?.invoke(code)
                            }
                        },
                        isGroupAirport = childAirports.getOrNull(it)?.isGroup ?: false
                )
            }

        }
        // The divider depends only on this row's own isLastItem, whether or not any children were
        // drawn.
        if (isLastItem) {
            Divider(
                    modifier = if (isGroupAirportData) {
                        Modifier.padding(top = 16.dp, bottom = 16.dp)
                    } else {
                        Modifier.padding(bottom = 16.dp)
                    },
                    thickness = 1.dp,
                    color = dividerLineColor
            )
        }
    }
}
