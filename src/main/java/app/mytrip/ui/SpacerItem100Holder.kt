package app.mytrip.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spacer of 100.dp passed through Modifier.height, kept as one reusable lazy item lambda.
 */
internal val spacerItem100: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(100.dp))
}
