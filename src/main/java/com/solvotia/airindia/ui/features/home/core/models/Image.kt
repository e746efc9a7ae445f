/*
 * Groups alt text, an aria label and mobile, tablet and thumbnail image variants. Every field is
 * nullable and defaults to null.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.core.models.common.MobileImage
import com.solvotia.airindia.ui.core.models.common.TabletImage
import com.solvotia.airindia.ui.core.models.common.ThumbnailImage

data class Image(
    val altText: String? = null,
    val ariaLabel: String? = null,
    val mobileImage: MobileImage?= null,
    val tabletImage: TabletImage?= null,
    val thumbnailImage: ThumbnailImage? = null,
)
