/*
 * Holds one destination's text, image strings, reference id, type, location, nearest airports and
 * best times to visit. Every field is nullable and defaults to null, so any subset can be
 * supplied.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.core.models.common.NearestAirport

data class ExploreIndiaModel(
        val title: String?= null,
        val shortDescription: String?= null,
        val description: String?= null,
        val mobileImage: String?= null,
        val thumbnailImage: String?= null,
        val referenceId: String?= null,
        val type: String? = null,
        val location: String? = null,
        val nearestAirport: List<NearestAirport>?=null,
        val bestTimeToVisit: List<String>?=null
)
