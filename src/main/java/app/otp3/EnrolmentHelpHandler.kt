/*
 * Acts as a one-string callback that ignores its argument and passes a fixed support-portal link,
 * titled with the localized call_us_now text, to onSupportLink.
 */
package app.otp3

import android.content.Context
import com.solvotia.airindia.R

class EnrolmentHelpHandler(val onSupportLink: (String, String) -> Unit, private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        val link = "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
        // The title is read from resources on every call rather than cached.
        val title = context.getString(R.string.call_us_now)
        onSupportLink.invoke(link, title)
    }
}
