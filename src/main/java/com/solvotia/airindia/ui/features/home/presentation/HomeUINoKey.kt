package com.solvotia.airindia.ui.features.home.presentation

/**
 * Default content type function for the followed flight items: always null.
 */
internal object HomeUINoKey : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type, so none are told apart by type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
