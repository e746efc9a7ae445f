/*
 * Constraint block that pins a composable to the parent's top, bottom and end edges and starts it
 * where the given text reference ends.
 */
package com.bratano.aicomponents.filter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FilterItemTextConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top, 0.dp)
        // Zero margins apply only to top and bottom.
        scope.end.linkTo(parent.end)
        scope.start.linkTo(text.end)
        scope.bottom.linkTo(parent.bottom, 0.dp)
    }
}
