/*
 * Draws the no-trip bottom panel: two empty full-size boxes that only paint image backgrounds,
 * then a padded row holding the labels and button from NoTripButtonRowContent. All three are
 * emitted straight into the caller's container, so how they overlap or line up depends on that
 * caller.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

@Composable
@Suppress("FunctionName")
internal fun NoTripBottomContent(
    navigateToApp: () -> Unit,
    context: Context,
) {
    // Two stacked full-size background layers behind the call-to-action row
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(ImageProvider(2131231951))
    ) {}
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(ImageProvider(2131232177))
    ) {}
    // Padding is only on the start and top edges, and this Row supplies the RowScope that
    // NoTripButtonRowContent requires.
    Row(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 20.dp),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NoTripButtonRowContent(navigateToApp, context)
    }
}
