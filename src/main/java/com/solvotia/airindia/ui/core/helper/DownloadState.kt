/*
 * Download stages: percent progress, the saved file's path, or failure with an optional cause.
 */
package com.solvotia.airindia.ui.core.helper

sealed class DownloadState {
	data class Downloading(
		val progress: Int
	) : DownloadState()

	data class Finished(
		val fileName: String
	) : DownloadState()

	data class Failed(
		val error: Throwable? = null
	) : DownloadState()
}
