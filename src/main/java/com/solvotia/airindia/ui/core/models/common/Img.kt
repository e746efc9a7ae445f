/*
 * Bundles alt text, ARIA label and three nullable image variants, matched by field name.
 */
package com.solvotia.airindia.ui.core.models.common

data class Img(
    val altText: String? = null,
    val ariaLabel: String? = null,
    val mobileImage: MobileImage? = null,
    val tabletImage: TabletImage? = null,
    val thumbnailImage: ThumbnailImage? = null
)
