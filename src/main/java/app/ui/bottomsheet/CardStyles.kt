/*
 * Supplies a default lazy-list item body whose only step is spacerHeight(50f).
 */
package app.ui.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.lottie.spacerHeight

object CardStyles {

    val defaultContent: @Composable LazyItemScope.() -> Unit = {
        spacerHeight(50f)
    }
}
