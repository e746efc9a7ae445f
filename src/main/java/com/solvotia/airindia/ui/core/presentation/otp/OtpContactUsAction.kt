/*
 * Wraps a contact-us callback as a no-argument function and forwards each call to it unchanged.
 */
package com.solvotia.airindia.ui.core.presentation.otp

internal class OtpContactUsAction(private val onContactUsClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onContactUsClick()
    }

}
