/*
 * Declares a composable with no parameters whose body emits nothing.
 */
package com.bratano.aicomponents.filter

import androidx.compose.runtime.Composable

@Composable
internal fun FilterBottomSheetLambda3() {
}
