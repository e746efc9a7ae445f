package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

// Default content type for lazy list items: none.
object NullContentTypeLambda : (Any?) -> Nothing? {
    /**
     * Compose treats null as a valid type shared by every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
