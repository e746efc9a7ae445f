/*
 * Captures a modifier so the gold badge can be passed around as a no-argument composable lambda.
 */
package app.flightstatus.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GoldBadgeWrapper(
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GoldBadge.GoldBadgeContent(modifier = modifier)
    }
}
