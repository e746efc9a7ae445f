package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The home screen's side margin, 16dp at start and end. */
fun Modifier.homeStartAndEndPadding(): Modifier = this.padding(start = 16.dp, end = 16.dp)
