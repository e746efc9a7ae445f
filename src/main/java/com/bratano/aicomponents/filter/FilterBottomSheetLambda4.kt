/*
 * Places a VerticalSpacer of 12 as the content of a lazy list item, callable only inside
 * LazyItemScope.
 */
package com.bratano.aicomponents.filter

import components.VerticalSpacer

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.FilterBottomSheetLambda4() {
    VerticalSpacer(12)
}
