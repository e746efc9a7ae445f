/*
 * Pairs a file path with a mutable id that defaults to zero when it is omitted.
 */
package com.solvotia.airindia.ui.core.data.models.aiDownloader

data class AIFile(
    var id : Long = 0,
    var filePath: String
)
