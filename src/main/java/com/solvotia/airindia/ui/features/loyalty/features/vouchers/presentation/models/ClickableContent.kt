/*
 * Pairs a Compose AnnotatedString with a map of string keys to string values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

import androidx.compose.ui.text.AnnotatedString

data class ClickableContent(
  val annotatedString: AnnotatedString,
  val labelHeaderPairs: Map<String, String>
)
