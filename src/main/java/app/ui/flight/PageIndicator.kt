package app.ui.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One pager dot, [size] dp wide with [spacing] around it, in [activeColor] when [selected]; it
 * reads out as "[current] of [total]".
 */
@Composable
fun PageIndicator(
    total: String,
    current: String,
    activeColor: Color,
    inactiveColor: Color,
    selected: Boolean,
    size: Int,
    spacing: Dp,
) {
    Box(
        Modifier
            .padding(horizontal = spacing / 2)
            .size(size.dp)
            .background(if (selected) activeColor else inactiveColor, CircleShape)
            .semantics { if (selected) contentDescription = "$current of $total" },
    )
}
