/*
 * Holds a nullable access token; not a data class, so equality is by identity.
 */
package com.solvotia.airindia.ui.core.otp.core.models

class Data(
    val accessToken: String? = null
)
