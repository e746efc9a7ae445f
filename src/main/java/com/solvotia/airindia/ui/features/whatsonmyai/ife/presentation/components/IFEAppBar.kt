/*
 * Draws a close button whose colors follow the scroll position of the LazyListState it is given:
 * near the top it is transparent with white content, otherwise white with dark content. The same
 * near-top flag is passed to onScrollReachedTop whenever it changes.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.button.LabeledButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun IFEAppBar(
    listState: LazyListState,
    onCloseClicked: () -> Unit,
    onScrollReachedTop: (atTop: Boolean) -> Unit
) {
    // True while the first item is visible and scrolled less than 100px.
    val isReachingTopOfScreen by remember {
        // derivedStateOf makes readers recompose only when the Boolean flips, not on every
        // scrolled pixel.
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < 100
        }
    }

    // Keyed on the flag, so the callback runs once on first composition and again only when the
    // flag changes.
    LaunchedEffect(isReachingTopOfScreen) {
        onScrollReachedTop(isReachingTopOfScreen)
    }

    val closeButtonContainerColor = if (isReachingTopOfScreen) aiTransparent else aiWhite
    val closeButtonContentColor = if (isReachingTopOfScreen) aiWhite else aiDark
    val closeButtonAlternateTextColor = if (isReachingTopOfScreen) aiWhite.copy(alpha = 0.6f) else aiDark.copy(alpha = 0.6f)

    LabeledButton(
        iconResId = R.drawable.ic_close_24,
        onClick = onCloseClicked,
        text = stringResource(R.string.close).uppercase(),
        contentColor = closeButtonContentColor,
        containerColor = closeButtonContainerColor
    )
}
