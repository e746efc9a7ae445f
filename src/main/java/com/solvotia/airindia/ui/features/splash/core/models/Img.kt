/*
 * Groups the mobile and thumbnail image entries of a promotion, each nullable.
 */
package com.solvotia.airindia.ui.features.splash.core.models

data class Img(
    val mobileImage: MobileImage? = null,
    val thumbnailImage: ThumbnailImage? = null,
)
