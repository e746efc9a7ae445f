package com.solvotia.airindia.ui.core.presentation.search.components

// Default content type function: always returns null
object NullKeyLambda: (Any?) -> Any? {
    /**
     * The item is ignored, so every item gets the same null result.
     */
    override fun invoke(item: Any?) = null
}
