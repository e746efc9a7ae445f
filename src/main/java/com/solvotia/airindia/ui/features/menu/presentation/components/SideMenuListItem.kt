/*
 * Draws one tappable side-menu row: an icon, a one-line title, an arrow on the right and a divider
 * below. A tap first logs a link-click analytics event built from the item's route, then passes
 * that route to navigateTo. Colors and text style are parameters with theme defaults, so callers
 * can restyle the row without changing its layout.
 */
package com.solvotia.airindia.ui.features.menu.presentation.components

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.menu.core.models.MenuItems
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.getAEMEventName
import com.solvotia.airindia.ui.features.menu.presentation.getAEMOriginName
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiDarkSurface
import com.solvotia.airindia.ui.ui.theme.aiGreyDivider

/**
 * The modifier parameter goes on the inner Row, not the outer clickable Column. Caller padding or
 * sizing therefore changes the content row, while the tap area and divider keep the full width.
 */
@Composable
internal fun SideMenuListItem(
    modifier: Modifier = Modifier,
    menuItem: MenuItems,
    contentDescription: String? = null,
    textStyle: TextStyle = aITypography.current.bodyLarge,
    textColor: Color = aiBlackSubTitle,
    dividerColor: Color = aiGreyDivider,
    navigateTo:(MenuRoute, Any?) -> Unit,
) {

    val context = LocalContext.current

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable {
                // Both the button name and the origin come from the item's route, so two items
                // with the same route report the same analytics values.
                val aemEventName = menuItem.route.getAEMEventName()
                val category = AnalyticsCategory.OTHER
                // Site section, page name and sub-section are fixed strings, so every item reports
                // under the same page and sub-section whatever its route.
                AnalyticsTracker.trackLinkClick(
                    siteSection = "Menu",
                    buttonName = aemEventName,
                    origin = menuItem.route.getAEMOriginName(),
                    pageName = "Hamburger Menu",
                    siteSubSection = "Travel Services"
                )
                // The second argument is always null, so this row never sends extra data with its
                // route.
                navigateTo(menuItem.route,null)
            }
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets this row take all the space left after the 24dp arrow, which keeps the
            // arrow against the right padding.
            Row(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(menuItem.iconId),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(24.dp),
                    alignment = Alignment.Center
                )
                // The title also has a weight, so a long title is cut to one ellipsized line
                // instead of pushing the icon aside.
                Text(
                    text = stringResource(id = menuItem.titleId),
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(start = 8.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
            // SrcIn tinting replaces the drawable's own colors with aiDarkSurface. The arrow
            // reuses the contentDescription given for the icon.
            Image(
                painter = painterResource(id = R.drawable.ai_menu_right_arrow),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(aiDarkSurface, blendMode = BlendMode.SrcIn)
            )
        }
        // The 24dp side insets match the row's horizontal padding, so the divider lines up with
        // the content, and 20dp of top padding separates the two.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 20.dp, end = 24.dp),
            thickness = 1.dp,
            color = dividerColor
        )
    }
}
