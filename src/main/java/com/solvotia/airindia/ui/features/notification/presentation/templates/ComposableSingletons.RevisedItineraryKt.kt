/*
 * Stores one composable lambda drawing a drawable resource as an Image. The lambda recolours the
 * image with an aiDark tint and supplies no content description, so it stays decorative.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.ui.theme.aiDark

/**
 * As an object, it initialises icon a single time, and every reference receives that one lambda
 * instance.
 */
internal object `ComposableSingletons$RevisedItineraryKt` {
  // Drawable resource tinted with the theme's dark colour
  val icon: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = 2131231569),
      contentDescription = null,
      colorFilter = ColorFilter.tint(aiDark),
    )
  }
}
