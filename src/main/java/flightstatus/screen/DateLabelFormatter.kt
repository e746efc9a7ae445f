/*
 * String callback that ignores its argument. When the tab data holds an epoch-millisecond date, it
 * formats that date with an abbreviated weekday, two-digit day and short month in the default
 * locale.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda

class DateLabelFormatter(private val data: SearchFlightTabData): Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        val epoch = data.date
        if (epoch != null) {
            try {
                val date = Date(epoch)
                val formatter = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                formatter.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
