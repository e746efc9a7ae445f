package modifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A full screen kept clear of the status and navigation bars. */
fun Modifier.screenModifier(): Modifier = this.fillMaxSize().systemBarsPadding()
