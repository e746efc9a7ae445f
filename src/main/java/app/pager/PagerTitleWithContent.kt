package app.pager

import androidx.compose.runtime.Composable

/**
 * Defines the elements used by a pager item and header.
 *
 * [isNotificationBubble] When true, header item will display a notification bubble.
 */
data class PagerTitleWithContent(
    var title: String,
    val isNotificationBubble: Boolean,
    val content: @Composable () -> Unit
) {
    /**
     * Items built with this constructor never show a notification bubble.
     */
    constructor(title: String, content: @Composable () -> Unit) : this(title, false, content)
}
