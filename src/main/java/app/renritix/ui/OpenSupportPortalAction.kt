/*
 * Asks the supplied link opener to show the customer support portal page under the title "Customer
 * support".
 */
package app.renritix.ui

import kotlin.jvm.internal.Lambda

class OpenSupportPortalAction(
    val onOpenLink: (String, String) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit =
        onOpenLink(
            "https://www.carrier.example/in/en/contact-us/customer-support-portal.html",
            "Customer support",
        )
}
