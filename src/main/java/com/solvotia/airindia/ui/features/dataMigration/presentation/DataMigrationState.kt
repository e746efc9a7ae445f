/*
 * Holds the migration screen's loading, completed and failed flags and the remaining retries.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation

data class DataMigrationState(
    val isLoading: Boolean = true,
    var isCompleted: Boolean = false,
    var isFailed: Boolean = false,
    var retryLeft: Int,
)
