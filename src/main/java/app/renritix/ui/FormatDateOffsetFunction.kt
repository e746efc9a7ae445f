/*
 * Returns the current moment shifted by a given number of days, as a yyyyMMddHHmmss string
 * produced by DateUtils.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import com.solvotia.airindia.ui.core.helper.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda

class FormatDateOffsetFunction(
    val viewModel: RenriTixViewModel,
) : Lambda<String?>(1), (Number) -> String? {
    override fun invoke(days: Number): String? {
        // toInt truncates fractional day counts, so 2.7 becomes 2.
        val n = days.toInt()
        var dateStr: String? = null
        try {
            val date = Date()
            val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            dateStr = format.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // If formatting the current time failed, dateStr stays null and the result is null.
        return dateStr?.let { DateUtils.subtractOrAddDaysFromDate(it, n, "yyyyMMddHHmmss") }
    }
}
