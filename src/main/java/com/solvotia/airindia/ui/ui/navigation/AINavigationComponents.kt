/*
 * Draws the app's bottom navigation bar in Compose, with one equal-width column per entry of
 * TOP_LEVEL_DESTINATIONS over a decorative strip. The caller passes in the selected route and a
 * navigation callback. A tap calls that callback only for a route other than the selected one, and
 * every tap is sent to AnalyticsTracker. For the LOYALTY entry, a non-empty userNameCode in
 * loginState replaces the drawable icon with UserIcon, a round badge that shows that code in upper
 * case.
 */
package com.solvotia.airindia.ui.ui.navigation

import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.core.helper.getNavbarHeight
import com.solvotia.airindia.ui.ui.LoginState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiG100
import com.solvotia.airindia.ui.ui.theme.AiRed500
import com.solvotia.airindia.ui.ui.theme.AiRedLightShade
import com.solvotia.airindia.ui.ui.theme.AiSelected
import com.solvotia.airindia.ui.ui.theme.AiUnSelected
import com.solvotia.airindia.ui.ui.theme.TextIcon
import java.util.Locale

/**
 * Each destination's route is compared to selectedDestination by string equality, so it must be
 * one of the AIRoute values for an item to show as selected. If no route matches, every item is
 * drawn as unselected.
 */
@Composable
fun AIBottomNavigationBar(
  selectedDestination: String,
  navigateToTopLevelDestination: (AITopLevelDestination) -> Unit,
  loginState: LoginState
) {
  NavigationBar(modifier = Modifier.fillMaxWidth(), containerColor = Color.White) {
    // The bar height comes from getNavbarHeight() in dp. The weights 0.8 and 0.2 give the item row
    // 80% of that height and the decorative strip 20%.
    Column(modifier = Modifier.height(getNavbarHeight().dp)) {
      Row(modifier = Modifier.weight(0.8f, true)) {
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
          val label = stringResource(destination.iconTextId)
          val context = LocalContext.current
          Column(
            modifier = Modifier
              .fillMaxHeight()
              .weight(1f)
              .clickable {
                // A tap on the item that is already selected skips the navigation callback.
                if (selectedDestination != destination.route) {
                  navigateToTopLevelDestination(destination)
                }
                // Tracking runs on every tap, even on the selected item. It always passes
                // AIRoute.HOME first, then the destination's label, so a tap on Loyalty reports
                // HOME plus the Loyalty label text.
                AnalyticsTracker.trackLinkClick(AIRoute.HOME, label, null, null)
              },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            // Only the LOYALTY item uses this value. When it is null or empty, that item falls
            // back to its selected or unselected drawable, like the others.
            val userName = loginState.userNameCode
            if (selectedDestination == destination.route) {
              if(!userName.isNullOrEmpty() && destination.route== AIRoute.LOYALTY){
                UserIcon(userName, isSelected = true)
              }else{
                Image(
                  painterResource(destination.selectedIcon),
                  contentDescription = null,
                  modifier = Modifier.width(24.dp).height(22.dp)
                )}
            } else {
              // This is the same loyalty check as in the selected branch. Passing isSelected false
              // turns the badge grey and its text TextIcon.
              if(!userName.isNullOrEmpty() && destination.route== AIRoute.LOYALTY){
                UserIcon(userName, isSelected = false)
              }else{
                Image(
                  painterResource(destination.unselectedIcon),
                  contentDescription = null,
                  modifier = Modifier.width(24.dp).height(22.dp)
                )}
            }
            // The label is a fixed 10 sp that is not scaled by nonScaledSp. With maxLines 1 and an
            // ellipsis, a long label stays on one line inside its column, and only its colour
            // changes with selection.
            Text(
              text = stringResource(destination.iconTextId),
              color = if (selectedDestination == destination.route) AiSelected else AiUnSelected,
              fontSize = with(ExtensionFunctions) { 10.sp.nonScaledSp },
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = if (selectedDestination == destination.route) AITypography.current.buttonSecondary else AITypography.current.buttonSecondary
            )
          }
        }
      }
      // The horizontal inset is 5 dp, converted through toFigmaWidth before padding is applied.
      Column(
        modifier = Modifier
          .weight(0.2f, true)
          .padding(horizontal = with(ExtensionFunctions) { 5.dp.toFigmaWidth() })
      ) {
        // Decorative image below the navigation items
        Image(
          painterResource(2131231923),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth(),
          contentScale = ContentScale.FillWidth
        )
      }
    }
  }
}
/**
 * User profile icon with colours depending on the selection state
 */
@Composable
fun UserIcon(text: String, isSelected: Boolean) {
  // The badge is a fixed 24 dp circle, the same width as the drawable icons it replaces. Selection
  // only changes the background, AiRedLightShade or AiG100.
  Box(modifier = Modifier
    .size(24.dp)
    .clip(CircleShape)
    .background(if (isSelected) AiRedLightShade else AiG100)
  ) {
    Box( modifier = Modifier.align(Alignment.Center)
    ) {
      // Locale.ROOT makes the uppercasing independent of the device language, so the same code
      // shows the same letters in every locale. The text is 8 sp, unscaled, with 2 dp padding.
      Text(
        modifier = Modifier.padding(2.dp),
        text = text.uppercase(Locale.ROOT),
        color = if (isSelected) AiRed500 else TextIcon,
        fontSize = with(ExtensionFunctions) { 8.sp.nonScaledSp },
        style = AITypography.current.textIcon
      )
    }
  }
}
