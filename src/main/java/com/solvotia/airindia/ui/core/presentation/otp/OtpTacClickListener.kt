/*
 * Handles taps on the terms text by looking up annotations tagged with the contact-us string
 * resource at the tapped character offset. It calls the callback only when at least one such
 * annotation covers that position.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import com.solvotia.airindia.R

internal class OtpTacClickListener(
    private val tacString: AnnotatedString,
    private val context: Context,
    private val onContactUsClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        tacString.getStringAnnotations(
            context.getString(R.string.otp_contact_us), offset,
            offset
        ).firstOrNull()?.let {
            onContactUsClick()
        }
    }

}
