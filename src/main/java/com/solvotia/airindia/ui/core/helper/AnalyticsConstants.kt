package com.solvotia.airindia.ui.core.helper

object AnalyticsConstants {
    /**
     * Process-wide mutable value; null until assigned.
     */
    var ecId: String? = null

    /** Sets [ecId]; the form the start-up code calls. */
    @JvmName("setEcIdFn")
    fun setEcId(id: String?) {
        ecId = id
    }
}
