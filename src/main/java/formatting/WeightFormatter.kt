package formatting

import android.content.Context
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.Weight

/**
 * Formats baggage weights for display: whole values without decimals ("23"), others with at most
 * two ("7.5").
 */
object WeightFormatter {
    fun format(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString()
        else "%.2f".format(java.util.Locale.ROOT, value).trimEnd('0').trimEnd('.')

    /** The weight in the selected unit ("Metric": kg, "Imperial": lbs) with its unit, or null when that value is missing. */
    fun formatWeight(weight: Weight?, selectedUnit: String, context: Context): String? =
        if (selectedUnit == "Imperial") weight?.lb?.let { "$it ${context.getString(R.string.lbs)}" }
        else weight?.kg?.let { "$it ${context.getString(R.string.kg)}" }
}
