/*
 * Lays out the shared sign-in frame: a white full-screen Scaffold with a TopBar, a LazyColumn
 * whose one item holds the caller's content in a transparent card, and an optional bottom action
 * bar pinned over the list. When first composed, a LaunchedEffect pushes a BaseUIState with the
 * bottom navigation hidden and a transparent status bar. While the screen is composed, the
 * light-status-bar flag follows whether the list has scrolled past its first item. Every change
 * goes back through updateBaseUIState, so the caller must pass the new baseUIState back in for the
 * equality guards to stop repeating updates.
 */
package app.ui.bottomsheet

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * The Scaffold's inner padding is not used, so the list draws under the top bar area. Status bar
 * padding is added to the Scaffold only while showScrollbar is true.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun SignInBackgroundScreen(
    bottomActionText: AnnotatedString? = null,
    topBarTitle: String? = null,
    onBottomActionClick: (() -> Unit)? = null,
    onBackClick:  (() -> Unit)? = null,
    showBottomAction: Boolean = false,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 24.dp,
    ),
    showCloseIcon: Boolean = false,
    showScaffoldPadding: Boolean = true,
    navIconRes: Int = R.drawable.ic_arrow_left,
    content: @Composable ColumnScope.() -> Unit,
) {

    val focusManager = LocalFocusManager.current
    /*-------------------------------------------------Common Top Bar------------------------------------*/
    val listState = rememberLazyListState()
    // True only once the first item has fully scrolled off. derivedStateOf makes readers recompose
    // when this boolean flips, not on every scrolled pixel.
    val showScrollbar by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Never reset, so the top bar icon calls onBackClick at most once while this composable stays
    // in the composition.
    var clicked by remember { mutableStateOf(false) } // Track click state

    // Reruns whenever either key changes, including when its own update comes back through
    // baseUIState.
    LaunchedEffect(
        key1 = baseUIState.bottomNavigationVisibility,
        key2 = baseUIState.statusBarColor
    ) {
        // Both branches of each if end at the same target: visibility always ends false and the
        // status bar color always ends AiTransparent. For example, true becomes false, and false
        // stays false.
        val newState = baseUIState.run {
            copy(
                bottomNavigationVisibility = if (bottomNavigationVisibility) {
                    false
                } else {
                    baseUIState.bottomNavigationVisibility
                },
                statusBarColor = if (statusBarColor != AiTransparent) {
                    AiTransparent
                } else {
                    baseUIState.statusBarColor
                },
            )
        }
        // Skipping an equal state ends the cycle: after one update the keys already hold the
        // target values, so the rerun builds an equal copy and calls nothing.
        if (newState != baseUIState) {
            updateBaseUIState(newState)
        }
    }

    /*-------------------------------------------------Common Body of sign in screen------------------------------------*/

    // Tapping anywhere on the screen clears focus, without ripple indication
    val scaffoldModifier = Modifier
        .fillMaxSize()
        .background(AiWhite)
        .navigationBarsPadding()
        .composed {
            // The interaction source is remembered inside composed, so each element using this
            // modifier keeps its own instance across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Passing false asks for the focus to be cleared without forcing it.
                focusManager.clearFocus(false)
            }
        }

    Scaffold(
        modifier = if (showScrollbar) scaffoldModifier.statusBarsPadding() else scaffoldModifier,
        topBar = {

            TopBar(
                showTitle = showCloseIcon,
                solidBackground = showScrollbar,
                title = topBarTitle,
                onIconClick = {
                    if (!clicked) {
                        clicked = true
                        onBackClick?.invoke()
                    }
                },
            )
        },
    ) {
        // Light status bar icons while the list is scrolled
        if (showScrollbar && !baseUIState.isAppearanceLightStatusBars) {
            // Runs inside the content lambda, so it is evaluated on every recomposition. The
            // inequality checks stop it from firing again once the caller passes back the updated
            // flag.
            updateBaseUIState(baseUIState.copy(isAppearanceLightStatusBars = true))
        } else if (!showScrollbar && baseUIState.isAppearanceLightStatusBars) {
            updateBaseUIState(baseUIState.copy(isAppearanceLightStatusBars = false))
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // listState belongs to this list and drives showScrollbar, which in turn sets the top
            // bar background, the Scaffold padding and the status bar flag.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AiWhite),
                state = listState,
            ) {
                // A single item, so the whole content scrolls as one block.
                item {
                    Card(
                        modifier = Modifier
                            .background(AiTransparent)
                            .focusable()
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .then(if (showScaffoldPadding) Modifier.padding(contentPadding) else Modifier),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.ai_space_24)),
                        colors = CardDefaults.cardColors(
                            containerColor = AiTransparent
                        ),
                    ) {
                        // Runs the caller's content with the Card's ColumnScope as its receiver.
                        content(this)
                    }
                }
            }
            // Both conditions are needed: when showBottomAction is true but there is no text,
            // nothing is drawn. The bar is aligned to the bottom of the Box on top of the list, so
            // it does not shrink the list's area.
            if (showBottomAction && bottomActionText != null) {
                Column(
                    modifier = Modifier
                        .background(AiWhite)
                        .align(Alignment.BottomCenter)
                ) {
                    // Wraps the nullable callback in a non-null lambda that does nothing when the
                    // callback is null. It is keyed on the callback, so the lambda is rebuilt only
                    // when the callback changes.
                    BottomActionSection.BottomActionBar(
                        bottomActionText,
                        remember(onBottomActionClick) { { onBottomActionClick?.invoke() } },
                    )
                }
            }
        }
    }
}
