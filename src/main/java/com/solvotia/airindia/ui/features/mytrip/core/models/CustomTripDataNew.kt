/*
 * Holds a trip entry's data as strings: a title, an optional colour string, an index, and optional
 * local paths or URLs for the image and its thumbnail.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class CustomTripDataNew(
    var id: Int,
    var index: Int,
    var customTitle: String? = null,
    var imageTitle: String,
    var imageTitleColor: String? = null,
    var imageLocalPath: String?= null,
    var thumbnailImageLocalPath: String?= null,
    var imageUrl: String?= null,
    var thumbnailImageUrl: String?= null
)
