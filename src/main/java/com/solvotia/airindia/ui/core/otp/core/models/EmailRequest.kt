/*
 * Carries one nullable email address, left null when no argument is given.
 */
package com.solvotia.airindia.ui.core.otp.core.models

data class EmailRequest(
    val emailId: String? = null
)
