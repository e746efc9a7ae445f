/*
 * Provides the composable body for one row of a nearest-airports list. The row index selects an
 * AirportDetails from $items, and a qualifying airport is passed to SearchListItem with the
 * theme's styles and colours. Its selection and favourite handlers are built around the two
 * captured callbacks. Unlike the general search rows, it passes no divider, favourite-state or
 * group-display arguments, so SearchListItem's defaults apply to those.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiRed61
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.internal.Lambda

/**
 * Holds the row list and the two callbacks that every generated row shares.
 */
public class SearchScreenNearestItemContent20(
    public val `$items`: List<AirportDetails>,
    public val `$selectedItemCallback`: Function1<AirportDetails, Unit>,
    public val `$onFavouriteStatusUpdated`: Function1<AirportDetails, Unit>,
) : Lambda<Unit>(4) {
  // Only airports flagged as nearest are rendered; all others produce no row.
  @Composable
  public operator fun invoke(
    lazyItemScope: LazyItemScope,
    index: Int,
  ) {
    // An index outside $items throws here, before the nearest flag is even checked.
    val nearestItem: AirportDetails = `$items`.get(index)
    val isNearest: Boolean? = nearestItem.isNearest
    // A nullable isNearest makes null behave like false. An airport whose flag was never set still
    // takes up its index in the lazy list, but nothing is drawn for it.
    if(isNearest == true){
      // onItemClicked gets a new wrapper bound to this airport on each composition. The selected
      // and favourite-update wrappers are remembered and rebuilt only when their callback changes.
      // A null isGroup counts as false for both group flags.
      SearchListItem(
        title = nearestItem.textIcon,
        titleLabel = nearestItem.headerText,
        subTitle = nearestItem.descriptionText,
        titleTextStyle = (aITypography.current as AICustomTypography).subtitle_m,
        titleLabelTextStyle = (aITypography.current as AICustomTypography).subtitle1_n_regular,
        subTitleTextStyle = (aITypography.current as AICustomTypography).bodyMedium,
        titleTextColor = aiRed61,
        titleLabelTextColor = aiDark,
        subTitleTextColor = aiGrey49,
        dividerColor = aiGrey10,
        rippleColor = aiWhite,
        onItemClicked = SearchScreenItemClick11(nearestItem,`$selectedItemCallback`),
        onItemSelected = remember(`$selectedItemCallback`) { SearchScreenItemSelected11(`$selectedItemCallback`) },
        onFavouriteStatusUpdated = remember(`$onFavouriteStatusUpdated`) { SearchScreenItemFavourite11(`$onFavouriteStatusUpdated`) },
        isGroupAirport = nearestItem.isGroup?:false,
        onFavouriteClicked = SearchScreenItemFavouriteToggle11(`$onFavouriteStatusUpdated`,nearestItem),
        childAirports = nearestItem.childAirports,
        isAirportSelected = nearestItem.isGroup?:false
      );
    }
  }
}
