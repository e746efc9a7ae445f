package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

// Default content type for lazy list items: none.
object NullContentTypeLambdaAlt : (Any?) -> Nothing? {
    /**
     * Same as NullContentTypeLambda; every item reports one shared null type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
