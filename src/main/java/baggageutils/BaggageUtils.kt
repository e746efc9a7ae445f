package baggageutils

import android.content.Context
import com.solvotia.airindia.ui.features.obrelia.core.models.Dimensions

/**
 * A baggage dimension in the selected unit ("Metric": cm, otherwise inches) with its unit, or null
 * when that value is missing.
 */
fun formatDimension(dimension: Dimensions, selectedUnit: String, context: Context): String? =
    if (selectedUnit == "Metric") dimension.cm?.let { "$it cm" }
    else dimension.inch?.let { "$it in" }
