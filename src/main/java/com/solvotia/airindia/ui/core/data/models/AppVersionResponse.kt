/*
 * Wraps version data in code, message, status and error fields; only data lacks a default, so
 * every construction must supply it.
 */
package com.solvotia.airindia.ui.core.data.models

data class AppVersionResponse(
    val code: String? = null,
    val message: String? = null,
    val extendedMessage: String? = null,
    val status: String? = null,
    val hasError: Boolean? = null,
    val data: AppVersionResponseData?
){
    data class AppVersionResponseData(
        val forceUpdate: Boolean?,
        val newAppVersionAvailable: Boolean?,
        val latestAppVersion: Int?
    )

}
