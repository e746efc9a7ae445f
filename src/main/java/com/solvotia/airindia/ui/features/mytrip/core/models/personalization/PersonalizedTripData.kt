/*
 * Plain holder for one personalized trip item; it is not a data class, so equality is by
 * reference, and only id and index are required.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

class PersonalizedTripData(
    val id: String,
    val index: String,
    val title: String? = null,
    val thumbnailImageUrl: String? = null,
    val tileImageUrl: String? = null,
    val titleColor: String? = null
)
