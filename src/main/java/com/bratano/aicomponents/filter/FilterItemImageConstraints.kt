/*
 * Constraint block that pins a composable to the parent's top, bottom and start edges and ends it
 * where the given image reference starts.
 */
package com.bratano.aicomponents.filter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FilterItemImageConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Zero top and bottom margins keep it flush with the parent vertically.
        scope.top.linkTo(parent.top, 0.dp)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(image.start)
        scope.bottom.linkTo(parent.bottom, 0.dp)
    }
}
