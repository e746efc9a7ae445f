/*
 * Nested serializable model of a partner-offer details payload, where a wrapper holds an optional
 * list of items and each item carries one offer's texts, links, image and a login flag. Every
 * field below the top-level data is nullable and defaults to null, so absent keys decode to null
 * instead of failing.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PartnersDetailsData(
    val data: Data
) {
    @Serializable
    data class Data(
        val partnerofferDetailsList: PartnerofferDetailsList? = null
    ) {
        @Serializable
        data class PartnerofferDetailsList(
            val items: List<Item>? = null
        ) {
            @Serializable
            data class Item(
                val bookButtonLink: String? = null,
                val bookButtonText: String? = null,
                val description: Description? = null,
                val exploreMoreLink: String? = null,
                val exploreMoreText: String? = null,
                val howToAvailDescription: HowToAvailDescription? = null,
                val howToAvailTitle: String? = null,
                val img: Img? = null,
                val partnerCode: String? = null,
                val title: String? = null,
                val login: Boolean? = null,
                val membershipParam: String? = null,
            ) {
                /**
                 * Description and HowToAvailDescription share one shape, mapping only the
                 * plaintext field of an object.
                 */
                @Serializable
                data class Description(
                    val plaintext: String? = null
                )

                @Serializable
                data class HowToAvailDescription(
                    val plaintext: String? = null
                )

                @Serializable
                data class Img(
                    val altText: String? = null,
                    val mobileImage: MobileImage? = null
                )

                /**
                 * Under Gson, the JSON key _path fills path, while localPath is a var so it can be
                 * assigned after decoding.
                 */
                @Serializable
                data class MobileImage(
                    @SerializedName("_path") val path: String? = null,
                    var localPath: String? = null
                )
            }
        }
    }
}
