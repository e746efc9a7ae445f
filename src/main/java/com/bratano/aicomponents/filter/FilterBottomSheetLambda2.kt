/*
 * Declares a composable that receives the tab position list; its body emits nothing.
 */
package com.bratano.aicomponents.filter

import androidx.compose.material3.TabPosition

import androidx.compose.runtime.Composable

@Composable
internal fun FilterBottomSheetLambda2(it: List<TabPosition>) {
}
