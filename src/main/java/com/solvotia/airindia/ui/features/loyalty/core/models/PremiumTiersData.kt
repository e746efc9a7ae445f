/*
 * Mirrors a nested JSON response for premium loyalty tiers, following the key path data,
 * premiumtiersList, items and then tiers. Every property has a default of null or zero, so a key
 * missing from the response leaves that property empty rather than failing. Callers must
 * null-check each level.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PremiumTiersData (
    @SerializedName("data")
    val data: Data? = null
) {
    @Serializable
    data class Data (
        @SerializedName("premiumtiersList")
        val premiumtiersList: PremiumtiersList? = null
    ) {
        @Serializable
        data class PremiumtiersList (
            @SerializedName("items")
            val items: List<Items>? = null
        ) {
            /**
             * Each item is one titled group of tiers. Its id has no key annotation, so Gson
             * matches it by the field name and leaves it 0 when the key is absent. Because id is a
             * var, it can be set after decoding.
             */
            @Serializable
            data class Items (
                var id: Int = 0,
                @SerializedName("tiers")
                val tiers: List<TiersItem>? = null,
                @SerializedName("description")
                val description: Description? = null,
                @SerializedName("title")
                val title: String? = null
            ) {
                /**
                 * The tier entries below use this same type for their description, so each text is
                 * read from its plaintext key.
                 */
                @Serializable
                data class Description (
                    @SerializedName("plaintext")
                    val plaintext: String? = null
                )

                @Serializable
                data class TiersItem (
                    @SerializedName("description")
                    val description: Description? = null,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("flyingReturnsImage")
                    val flyingReturnsImage: Image? = null,
                    @SerializedName("tierImage")
                    val tierImage: Image? = null
                ) {
                    /**
                     * Both flyingReturnsImage and tierImage use this shape. Mobile and tablet
                     * sources sit in separate wrappers, while the thumbnail is a plain string.
                     */
                    @Serializable
                    data class Image (
                        @SerializedName("tabletImage")
                        val tabletImage: TabletImage? = null,
                        @SerializedName("mobileImage")
                        val mobileImage: MobileImage? = null,
                        @SerializedName("altText")
                        val altText: String? = null,
                        @SerializedName("thumbnailImage")
                        val thumbnailImage: String? = null,
                        @SerializedName("ariaLabel")
                        val ariaLabel: String? = null
                    ) {
                        /**
                         * The mobile source is read from the underscore-prefixed dynamic URL key.
                         */
                        @Serializable
                        data class MobileImage (
                            @SerializedName("_dynamicUrl")
                            val dynamicUrl: String? = null
                        )

                        /**
                         * The tablet source is read from the underscore-prefixed path key.
                         */
                        @Serializable
                        data class TabletImage (
                            @SerializedName("_path")
                            val path: String? = null
                        )
                    }
                }
            }
        }
    }
}
