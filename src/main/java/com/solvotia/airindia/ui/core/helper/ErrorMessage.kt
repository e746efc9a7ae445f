/*
 * Maps a raw error string to a title and message pair for display; null or unrecognised strings
 * get the generic unknown-error pair.
 */
package com.solvotia.airindia.ui.core.helper

object ErrorMessage {
	fun getErrorMessage(error: String?): Pair<String, String> {
		return when (error) {
			"Network error" -> Pair("Network Error", "Please check your internet connection and try again")
			"Network timeout" -> Pair("Network Error", "Please check your internet connection and try again")
			"Something went wrong" -> Pair("Unknown Error","Something went wrong. Please try again later")
			else -> Pair("Unknown Error","Something went wrong. Please try again later")
		}
	}
}
