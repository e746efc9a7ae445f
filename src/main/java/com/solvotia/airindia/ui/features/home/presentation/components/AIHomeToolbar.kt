/*
 * Draws the home screen's top bar: a left group with a menu button and an app logo, and a right
 * group with a notification icon, an optional count badge and an animated language control. Each
 * of the four tappable elements only forwards its tap to the matching callback, and the caller
 * supplies every content description. The badge text comes from getNotificationCountString, which
 * replaces counts above 99 with a string resource.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.lottie.LottieAnimation
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiPrimaryDark
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun AIHomeToolbar(
    modifier: Modifier = Modifier,
    onFirstIconClick: () -> Unit = {},
    onSecondIconClick: () -> Unit = {},
    onThirdIconClick: () -> Unit = {},
    onFourthIconClick: () -> Unit = {},
    firstIconContentDescription: String = "",
    secondIconContentDescription: String = "",
    thirdIconContentDescription: String = "",
    fourthIconContentDescription: String = "",
    notificationCount: Int = 0,
) {
    // SpaceBetween pushes the two inner rows to opposite ends of whatever width the caller's
    // modifier gives this row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = {
                onFirstIconClick.invoke()
            },

            ) {
            Image(painter = painterResource(R.drawable.aimenu), contentDescription = firstIconContentDescription)
        }
            // The logo is not wrapped in an IconButton, so its tap area is only the image's own
            // size.
            Image(
                painter = painterResource(R.drawable.aiapplogo),
                contentDescription = secondIconContentDescription,
                // Clickable without a ripple effect
                modifier = Modifier.composed {
                    // The interaction source is remembered inside composed, so each use of the
                    // modifier keeps its own source; a null indication means a tap shows no visual
                    // feedback.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        onSecondIconClick.invoke()
                    }
                }
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The padding comes after clickable, so the 12dp padding is part of the tap area. The
            // unbounded 20dp ripple spreads past the icon's bounds.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 20.dp)
                    ) {
                        onThirdIconClick.invoke()
                    }
                    .padding(12.dp)
            ) {
                Image(painter = painterResource(R.drawable.ainotification), contentDescription = thirdIconContentDescription)
                // A count of zero or less shows no badge at all.
                if(notificationCount > 0){
                    Badge(
                        modifier =  Modifier.offset(x = 9.dp),
                        containerColor = aiPrimaryDark,
                        contentColor = aiWhite
                    ) { Text(getNotificationCountString(notificationCount)) }
                }
            }
            // The fixed 48x26dp box is the whole tap area for the animation, with no ripple.
            Box(modifier = Modifier.size(width = 48.dp, height = 26.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onFourthIconClick.invoke()
                }, contentAlignment = Alignment.Center) {
                LottieAnimation(
                    rawRes = R.raw.english,
                )
            }
            // Padding on all sides makes this an 8dp by 8dp gap at the trailing edge.
            Spacer(modifier = Modifier.padding(4.dp))
        }
    }
}

/**
 * A count of 42 returns "42", and 99 returns "99". A count of 100 or more returns the R.string._99
 * text read through AIApplication.resourses, so that object must be set before this runs.
 */
fun getNotificationCountString(notificationCount: Int): String {
    return if(notificationCount>99){
        AIApplication.resourses.getString(R.string._99)
    }else{
        notificationCount.toString()
    }
}
