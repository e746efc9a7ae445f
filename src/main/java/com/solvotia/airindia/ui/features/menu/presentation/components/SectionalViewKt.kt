/*
 * Builds a scrollable menu as a single LazyColumn: each Section adds a heading row followed by one
 * row per menu item, and one last item holds an optional footer image. Row clicks go to
 * navigateTo, and a footer click records an analytics link event before passing the title to
 * onFooterClick. The scroll state comes from the caller or is remembered here.
 */
package com.solvotia.airindia.ui.features.menu.presentation.components

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.menu.core.models.Section
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.getAEMEventName
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle

@Composable
fun SectionalView(
    data: List<Section>,
    footerImage: Int? = null,
    state: LazyListState? = null,
    navigateTo: (MenuRoute, Any?) -> Unit,
    onFooterClick: (String) -> Unit,
    headingColor: Color = aiBlackSubTitle,
    itemsColor: Color = aiBlackSubTitle,
    headingStyle: TextStyle = AITypography.current.subTitleM,
    itemsStyle: TextStyle = AITypography.current.bodyLarge
) {
    val context = LocalContext.current
    // A state passed in by the caller lets the parent read or control the scroll position; without
    // one, the remembered state keeps the position across recompositions.
    val lazyListState = state ?: rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState
    ) {
        // Sections are added in list order with no keys, so rows are identified by their position.
        data.forEach { section ->

            item {

                // The spacer adds a 44dp gap above every heading, including the first one.
                Spacer(
                    modifier = Modifier
                        .padding(top = 44.dp)
                )
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                ) {
                    // section.title is a string resource id, and a long heading is cut to one
                    // line.
                    Text(
                        text = stringResource(section.title),
                        color = headingColor,
                        maxLines = 1,
                        style = headingStyle
                    )
                }
            }

            // Rows are looked up by index, so an empty section shows only its heading.
            items(section.items.size) { index ->

                val item = section.items[index]

                // Whatever second argument the row passes back is dropped, so navigateTo always
                // receives null.
                SideMenuListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 24.dp),
                    menuItem = item,
                    contentDescription = null,
                    textStyle = itemsStyle,
                    textColor = itemsColor,
                    navigateTo = { route, _ ->
                        navigateTo(route, null)
                    }
                )
            }
        }
        // This item is always added, so with no footerImage it is an empty last entry.
        item {
            footerImage?.let {
                // The link click is tracked with the STAR_ALLIANCE event name before onFooterClick
                // runs.
                BoxWithImage(
                    imageResource = it,
                    contentDescription = stringResource(R.string.star_alliance_connect_sub_title),
                    onClick = { title ->
                        val aemEventName = MenuRoute.STAR_ALLIANCE.getAEMEventName()
                        val category = AnalyticsCategory.OTHER
                        AnalyticsTracker.trackLinkClick("Menu", aemEventName, null, null)
                        onFooterClick(title)
                    }
                )
            }
        }
    }
}
