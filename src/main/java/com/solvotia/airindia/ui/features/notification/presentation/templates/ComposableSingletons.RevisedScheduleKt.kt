/*
 * Offers a single composable lambda that shows a drawable resource, tinted via ColorFilter with
 * aiDark. Because contentDescription is null, accessibility services treat the image as
 * decorative.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.ui.theme.aiDark

/**
 * The object creates icon once, so all callers share one lambda rather than each building its own
 * copy.
 */
internal object `ComposableSingletons$RevisedScheduleKt` {
  // Drawable resource tinted with the theme's dark colour
  val icon: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = 2131231569),
      contentDescription = null,
      colorFilter = ColorFilter.tint(aiDark),
    )
  }
}
