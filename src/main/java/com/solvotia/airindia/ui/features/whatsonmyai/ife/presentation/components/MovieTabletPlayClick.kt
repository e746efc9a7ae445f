package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

// No-ripple play click action of MovieTablet.
internal class MovieTabletPlayClick(
    private val onPlayClicked: () -> Unit,
) : () -> Unit {
    /**
     * Forwards the click unchanged and keeps no state besides the callback.
     */
    override fun invoke() = onPlayClicked()
}
