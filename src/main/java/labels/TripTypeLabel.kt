package labels

import android.content.Context
import com.solvotia.airindia.ui.core.helper.enums.getAEMEventNameForTab
import com.solvotia.airindia.ui.core.helper.enums.getTripType

/** The shown name of a trip's type ("O", "R", "M" or their keys): One Way, Round Trip or Multi City; blank stays blank. */
@Suppress("UNUSED_PARAMETER")
fun getTripTypeLabel(context: Context, tripType: String): String =
    if (tripType.isBlank()) "" else tripType.getTripType().getAEMEventNameForTab()
