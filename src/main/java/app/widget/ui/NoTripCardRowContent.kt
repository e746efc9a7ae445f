/*
 * Wraps NoTripCardContent in a weighted, vertically centred Row; the RowScope receiver is required
 * for defaultWeight, so this must be called inside a Row such as the one in NoTripIconRowContent.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData

@Composable
@Suppress("FunctionName")
internal fun RowScope.NoTripCardRowContent(
    context: Context,
    data: NoTripData
) {
    Row(
        modifier = GlanceModifier.defaultWeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NoTripCardContent(context, data)
    }
}
