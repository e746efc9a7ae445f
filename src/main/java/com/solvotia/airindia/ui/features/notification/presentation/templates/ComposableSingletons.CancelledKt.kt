/*
 * Keeps one composable lambda that renders a drawable resource as an Image. The lambda recolours
 * it through a tint filter using aiDark and gives no content description.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.ui.theme.aiDark

/**
 * Because this is an object, the icon lambda is built a single time and every reference shares
 * that instance.
 */
internal object `ComposableSingletons$CancelledKt` {
  // Drawable resource tinted with the theme's dark colour
  val icon: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = 2131231569),
      contentDescription = null,
      colorFilter = ColorFilter.tint(aiDark),
    )
  }
}
