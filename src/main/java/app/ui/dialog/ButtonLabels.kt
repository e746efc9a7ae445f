/*
 * Provides the Nope and Okay labels that ConfirmDialog passes as TextButton content; both use 8dp
 * padding and the subtitle1 style.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ButtonLabels {
    /**
     * Typed as a RowScope content lambda, matching what TextButton takes, so it is passed without
     * wrapping.
     */
    val nopeButton: @Composable RowScope.() -> Unit = {
        Text("Nope", modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.subtitle1)
    }
    /**
     * Only the Okay label takes the theme's secondary colour, which sets it apart from Nope.
     */
    val okayButton: @Composable RowScope.() -> Unit = {
        Text(
            "Okay",
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
