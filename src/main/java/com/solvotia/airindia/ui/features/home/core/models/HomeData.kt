/*
 * Describes the home screen's JSON payload as a tree of Gson-mapped data classes, rooted at one
 * "data" object that holds a list wrapper for each home section plus a timestamp. Each wrapper
 * reads the JSON key "items" into a list of section entries. Every property except the item ids is
 * nullable with a null default, so a missing key is left null instead of failing the parse.
 * Callers must null-check each level before reaching an entry.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.core.models.common.Audio
import com.solvotia.airindia.ui.core.models.common.Description
import com.solvotia.airindia.ui.core.models.common.Img
import com.solvotia.airindia.ui.core.models.common.NearestAirport
import com.solvotia.airindia.ui.core.models.common.TimeStamp
import com.google.gson.annotations.SerializedName

//Home Screen
data class HomeData(
    @SerializedName("data") var data: Data? = null
) {
    /**
     * Each section property is read on its own, so if the payload omits, say, "wheretoflyList",
     * only that property is null and the other sections still parse.
     */
    data class Data(
        @SerializedName("cabinClassList") var cabinClassList: CabinClassList? = null,
        @SerializedName("exploreIndiaList") var exploreIndiaList: ExploreIndiaList? = null,
        @SerializedName("popularDestinationsList") var popularDestinationsList: PopularDestinationsList? = null,
        @SerializedName("popularDestinationsTitleList") var popularDestinationsTitleList: PopularDestinationsTitleList? = null,
        @SerializedName("prepareYourTravelList") var prepareYourTravelList: PrepareYourTravelList? = null,
        @SerializedName("wheretoflyList") var wheretoflyList: WheretoflyList? = null,
        @SerializedName("timeStamp") var timeStamp: TimeStamp? = null
    ) {
        data class CabinClassList(
            @SerializedName("items") var cabinClassItems: List<CabinClassItem>? = null
        ) {
            data class CabinClassItem(
                @SerializedName("cabinClass") var cabinClass: String? = null,
                @SerializedName("classValue") var classValue: String? = null,
                @SerializedName("image") var image: Image? = null
            ) {
                /**
                 * Maps the underscore-prefixed keys "_dynamicUrl" and "_path" to plain property
                 * names, and keeps both as raw strings.
                 */
                data class Image(
                    @SerializedName("_dynamicUrl") var dynamicUrl: String? = null,
                    @SerializedName("_path") var path: String? = null
                )
            }
        }
        data class ExploreIndiaList(
            @SerializedName("items") var exploreIndiaItems: List<ExploreIndiaItem>? = null
        ) {
            data class ExploreIndiaItem(
                val id: Int,
                @SerializedName("audio") var audio: Audio? = null,
                @SerializedName("bestTimeToVisit") var bestTimeToVisit: List<String>? = null,
                @SerializedName("bestTimeToVisitLabel") var bestTimeToVisitLabel: String? = null,
                @SerializedName("description") var description: Description? = null,
                @SerializedName("homePageIndex") var homePageIndex: String? = null,
                @SerializedName("img") var img: Img? = null,
                @SerializedName("location") var location: String? = null,
                @SerializedName("nearestAirport") var nearestAirport: List<NearestAirport>? = null,
                @SerializedName("nearestAirportLabel") var nearestAirportLabel: String? = null,
                @SerializedName("title") var title: String? = null,
                @SerializedName("type") var type: String? = null,
                @SerializedName("shortdesc") var shortdesc: String? = null,

                @SerializedName("version") var version: String? = null,
                @SerializedName("lastModifiedDate") var lastModifiedDate: String? = null,
            )
        }
        data class PopularDestinationsList(
            @SerializedName("items") var popularDestinationItems: List<PopularDestinationItem>? = null
        ) {
            /**
             * fromAirport and toAirport are both lists, so one destination entry can hold several
             * origin or target airports. Either list can be null when its key is missing.
             */
            data class PopularDestinationItem(
                val id: Int,
                @SerializedName("audio") var audio: Audio? = null,
                @SerializedName("fromAirport") var fromAirport: List<FromAirport>? = null,
                @SerializedName("homePageIndex") var homePageIndex: String? = null,
                @SerializedName("img") var img: Img? = null,
                @SerializedName("toAirport") var toAirport: List<ToAirport>? = null,
                @SerializedName("version") var version: String? = null,
                @SerializedName("lastModifiedDate") var lastModifiedDate: String? = null,
            ) {
                data class FromAirport(
                    @SerializedName("airportCity") var airportCity: String? = null,
                    @SerializedName("airportCode") var airportCode: String? = null,
                    @SerializedName("airportName") var airportName: String? = null
                )
                /**
                 * Adds countryCode and countryName to the fields FromAirport has, so the two
                 * classes are not interchangeable even though they share three keys.
                 */
                data class ToAirport(
                    @SerializedName("airportCity") var airportCity: String? = null,
                    @SerializedName("airportCode") var airportCode: String? = null,
                    @SerializedName("airportName") var airportName: String? = null,
                    @SerializedName("countryCode") var countryCode: String? = null,
                    @SerializedName("countryName") var countryName: String? = null
                )
            }
        }
        /**
         * Unlike the other wrappers, this one keeps the generic property name items, and each Item
         * carries only a single title string.
         */
        data class PopularDestinationsTitleList(
            @SerializedName("items") var items: List<Item>? = null
        ) {
            data class Item(
                @SerializedName("popularDestinationTitle") var popularDestinationTitle: String? = null
            )
        }
        data class PrepareYourTravelList(
            @SerializedName("items") var prepareYourTravelItems: List<PrepareYourTravelItem>? = null
        ) {
            /**
             * The JSON key "image" lands in the property img. It uses the shared Img type, unlike
             * CabinClassItem, which uses its own nested Image class.
             */
            data class PrepareYourTravelItem(
                val id: Int,
                @SerializedName("homePageIndex") var homePageIndex: String? = null,
                @SerializedName("image") var img: Img? = null,
                @SerializedName("subTitle") var subTitle: String? = null,
                @SerializedName("title") var title: String? = null,
                @SerializedName("url") var url: String? = null,
                @SerializedName("version") var version: String? = null,
                @SerializedName("lastModifiedDate") var lastModifiedDate: String? = null
            )
        }
        data class WheretoflyList(
            @SerializedName("items") var whereToFlyItems: List<WhereToFlyItem>? = null
        ) {
            /**
             * The label keys are all lower-case in the JSON, and the property names copy them
             * exactly, so changing a property's case here does not change the key it reads.
             */
            data class WhereToFlyItem(
                @SerializedName("asset") var asset: Asset? = null,
                @SerializedName("exploreourdestinationslabel") var exploreourdestinationslabel: String? = null,
                @SerializedName("wheretoflylabel") var wheretoflylabel: String? = null
            ) {
                class Asset
            }
        }
    }
}
