/*
 * Click callback that logs a link-click analytics event with fixed labels, then runs the wrapped
 * onClick, so tracking happens first.
 */
package flightstatus.screen

import analytics.AnalyticsTracker
import android.content.Context
import kotlin.jvm.internal.Lambda

class AEyeClickAction(context: Context, private val onClick: () -> Unit): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            "Flight Status - Search Flight - PNR",
            "Flight Status - Search Flight - PNR - A EYE Click",
        )
        onClick.invoke()
    }
}
