/*
 * Holds one trip entry's display data: an id, an optional custom title, an Int title, a Compose
 * colour, an image id and an optional thumbnail id.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import androidx.compose.ui.graphics.Color

data class CustomTripData(
    var id: Int,
    var customTitle: String? = null,
    var imageTitle: Int,
    var imageTitleColor: Color,
    var imageResId: Int,
    var thumbnailImageResId: Int? = null
)
