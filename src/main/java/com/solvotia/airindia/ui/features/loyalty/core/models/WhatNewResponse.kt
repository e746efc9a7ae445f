/*
 * Models a nested serializable response in which the root holds optional data, data holds an
 * optional list wrapper, and the wrapper holds items with an id and optional card, image, text and
 * type fields. A detailed card adds a description with optional tiers, and it reuses ImagePath for
 * both its image and its video.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class WhatNewResponse(
    val data: Data?
) {

    @Serializable
    data class Data(
        val whatsnewList: WhatsnewList? = null
    ) {

        @Serializable
        data class WhatsnewList(
            val items: List<WhatsnewListItem>? = null
        ) {

            @Serializable
            data class WhatsnewListItem(
                val detailedCard: DetailedCard? = null,
                val image: ImagePath? = null,
                val shortDescription: Int? = null,
                val title: Int? = null,
                val id: Int,
                val type: String? = null,
                val imgContentDescResId: Int? = null
            ) {

                @Serializable
                data class DetailedCard(
                    val cardName: Int? = null,
                    val description: Description? = null,
                    val image: ImagePath? = null,
                    val shortDescription: Int? = null,
                    val title: Int? = null,
                    val video: ImagePath? = null,
                    val imgContentDescResId: Int? = null
                ) {

                    @Serializable
                    data class Description(
                        val plaintext: Int? = null, val tierList: List<Tiers>? = null
                    ) {
                        @Serializable
                        data class Tiers(
                            val tierName: Int? = null,
                            val flight: String? = null,
                            val tierPoints: String? = null,
                            val tierPointsDescription: Int? = null,
                            val flightDescription: Int? = null,
                            val rewardPoints: String? = null
                        )
                    }


                }

                @Serializable
                data class ImagePath(
                    val path: String?
                )
            }
        }
    }
}
