package com.solvotia.airindia.ui.core.helper

object AnalyticsConstants {
    /**
     * Process-wide mutable value; null until assigned.
     */
    var ecId: String? = null
}
