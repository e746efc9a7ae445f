package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.core.models.common.Audio
import com.solvotia.airindia.ui.core.models.common.Description
import com.solvotia.airindia.ui.core.models.common.Img
import com.solvotia.airindia.ui.core.models.common.NearestAirport
import com.solvotia.airindia.ui.core.models.common.TimeStamp
import com.google.gson.annotations.SerializedName as JsonName

//Home Screen
data class HomeData(
    @JsonName("data") var data: Data? = null
) {
    /**
     * Every section defaults to null, so a key missing from the payload leaves its field null.
     * Each list and each item must be null-checked.
     */
    data class Data(
        @JsonName("cabinClassList") var cabinClassList: CabinClassList? = null,
        @JsonName("exploreIndiaList") var exploreIndiaList: ExploreIndiaList? = null,
        @JsonName("popularDestinationsList") var popularDestinationsList: PopularDestinationsList? = null,
        @JsonName("popularDestinationsTitleList") var popularDestinationsTitleList: PopularDestinationsTitleList? = null,
        @JsonName("prepareYourTravelList") var prepareYourTravelList: PrepareYourTravelList? = null,
        @JsonName("wheretoflyList") var wheretoflyList: WheretoflyList? = null,
        @JsonName("timeStamp") var timeStamp: TimeStamp? = null
    ) {
        data class CabinClassList(
            @JsonName("items") var cabinClassItems: List<CabinClassItem>? = null
        ) {
            data class CabinClassItem(
                @JsonName("cabinClass") var cabinClass: String? = null,
                @JsonName("classValue") var classValue: String? = null,
                @JsonName("image") var image: Image? = null
            ) {
                data class Image(
                    @JsonName("_dynamicUrl") var dynamicUrl: String? = null,
                    @JsonName("_path") var path: String? = null
                )
            }
        }
        data class ExploreIndiaList(
            @JsonName("items") var exploreIndiaItems: List<ExploreIndiaItem>? = null
        ) {
            data class ExploreIndiaItem(
                val id: Int,
                @JsonName("audio") var audio: Audio? = null,
                @JsonName("bestTimeToVisit") var bestTimeToVisit: List<String>? = null,
                @JsonName("bestTimeToVisitLabel") var bestTimeToVisitLabel: String? = null,
                @JsonName("description") var description: Description? = null,
                @JsonName("homePageIndex") var homePageIndex: String? = null,
                @JsonName("img") var img: Img? = null,
                @JsonName("location") var location: String? = null,
                @JsonName("nearestAirport") var nearestAirport: List<NearestAirport>? = null,
                @JsonName("nearestAirportLabel") var nearestAirportLabel: String? = null,
                @JsonName("title") var title: String? = null,
                @JsonName("type") var type: String? = null,
                @JsonName("shortdesc") var shortdesc: String? = null,

                @JsonName("version") var version: String? = null,
                @JsonName("lastModifiedDate") var lastModifiedDate: String? = null,
            )
        }
        data class PopularDestinationsList(
            @JsonName("items") var popularDestinationItems: List<PopularDestinationItem>? = null
        ) {
            /**
             * fromAirport and toAirport are lists, so a route may carry zero or several airports
             * on each side.
             */
            data class PopularDestinationItem(
                val id: Int,
                @JsonName("audio") var audio: Audio? = null,
                @JsonName("fromAirport") var fromAirport: List<FromAirport>? = null,
                @JsonName("homePageIndex") var homePageIndex: String? = null,
                @JsonName("img") var img: Img? = null,
                @JsonName("toAirport") var toAirport: List<ToAirport>? = null,
                @JsonName("version") var version: String? = null,
                @JsonName("lastModifiedDate") var lastModifiedDate: String? = null,
            ) {
                data class FromAirport(
                    @JsonName("airportCity") var airportCity: String? = null,
                    @JsonName("airportCode") var airportCode: String? = null,
                    @JsonName("airportName") var airportName: String? = null
                )
                /**
                 * Same fields as FromAirport plus country code and name. The two are separate
                 * types and cannot be passed for each other.
                 */
                data class ToAirport(
                    @JsonName("airportCity") var airportCity: String? = null,
                    @JsonName("airportCode") var airportCode: String? = null,
                    @JsonName("airportName") var airportName: String? = null,
                    @JsonName("countryCode") var countryCode: String? = null,
                    @JsonName("countryName") var countryName: String? = null
                )
            }
        }
        data class PopularDestinationsTitleList(
            @JsonName("items") var items: List<Item>? = null
        ) {
            data class Item(
                @JsonName("popularDestinationTitle") var popularDestinationTitle: String? = null
            )
        }
        data class PrepareYourTravelList(
            @JsonName("items") var prepareYourTravelItems: List<PrepareYourTravelItem>? = null
        ) {
            /**
             * The Kotlin name img reads the JSON key "image". Renaming the property is harmless,
             * but changing the annotation string breaks the mapping. id follows the same rule as
             * in ExploreIndiaItem.
             */
            data class PrepareYourTravelItem(
                val id: Int,
                @JsonName("homePageIndex") var homePageIndex: String? = null,
                @JsonName("image") var img: Img? = null,
                @JsonName("subTitle") var subTitle: String? = null,
                @JsonName("title") var title: String? = null,
                @JsonName("url") var url: String? = null,
                @JsonName("version") var version: String? = null,
                @JsonName("lastModifiedDate") var lastModifiedDate: String? = null
            )
        }
        data class WheretoflyList(
            @JsonName("items") var whereToFlyItems: List<WhereToFlyItem>? = null
        ) {
            data class WhereToFlyItem(
                @JsonName("asset") var asset: Asset? = null,
                @JsonName("exploreourdestinationslabel") var exploreourdestinationslabel: String? = null,
                @JsonName("wheretoflylabel") var wheretoflylabel: String? = null
            ) {
                /**
                 * Asset declares no properties, so nothing under the "asset" key is kept on it.
                 */
                class Asset
            }
        }
    }
}
