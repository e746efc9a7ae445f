/*
 * Builds the side menu's top bar. A Box overlays a start-aligned cancel button and a centered
 * logo. Tapping the button hands MenuRoute.HOME to the caller's navigateTo, so this file performs
 * no navigation itself. SideMenuTopBarIcon is a separate close icon that SideMenuTopBar does not
 * use.
 */
package com.solvotia.airindia.ui.features.menu.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiDarkSurface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute

/**
 * A composable lambda stored in a val, so it can be passed as slot content. It uses the close
 * drawable with a fixed AiDarkSurface tint.
 */
val SideMenuTopBarIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icn_close_24),
        contentDescription = stringResource(R.string.content_description_close),
        modifier = Modifier,
        tint = AiDarkSurface,
    )
}

@Composable
internal fun SideMenuTopBar(
    modifier: Modifier,
    navigateTo:(MenuRoute, Any?) -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Aligned CenterStart, overriding the Box's Center alignment. It passes null as the second
        // argument, so navigateTo receives no payload for HOME.
        IconButton(
            onClick = {
                navigateTo(MenuRoute.HOME, null)
            },
            modifier = Modifier
                .align(Alignment.CenterStart),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ai_cancel_icon),
                    contentDescription = stringResource(id = R.string.string_back)
                )
            })
        // Box children overlap, so the logo stays centered across the full bar width whatever the
        // button's size.
        Image(
            painter = painterResource(id = R.drawable.ai_air_india_logo),
            contentDescription = stringResource(id = R.string.air_india),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            alignment = Alignment.Center
        )
    }
}
