/*
 * Ignores the text it is given and opens the loyalty-club customer support portal form in a web
 * view by passing the form URL and the localised customer support form title to onLinkClick.
 */
package app.otp3

import android.content.Context
import com.solvotia.airindia.ui.R

class ContactSupportAction(
    private val onLinkClick: (url: String, title: String) -> Unit,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") selectedText: String) {
        val customerSupportTitle = context.getString(R.string.customer_support_form)
        onLinkClick(
            "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
            customerSupportTitle
        )
    }
}
