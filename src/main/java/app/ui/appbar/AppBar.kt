package app.ui.appbar

import androidx.compose.runtime.Composable

/** The UI kit's top bar (toolbar.TopBar): [navigationIcon] runs [onNavigationIconTapped], then [title]. */
@Composable
fun AppBar(navigationIcon: Int, onNavigationIconTapped: () -> Unit, title: String) =
    toolbar.TopBar(icon = navigationIcon, onIconClick = onNavigationIconTapped, title = title)
