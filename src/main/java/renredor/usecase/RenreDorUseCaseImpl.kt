/*
 * Implements DiningMenuRepository by handing menu, flight-menu and route lookups to
 * RenreDorRepository, and turns stored drinks and meals into maps ready for the UI. saveMenuData
 * converts API entries into FlightRouteSearch rows, flattening each cabin's menu codes with
 * flattenToStrings and passing both dates through DateUtils. The meal path goes from fetchMeals to
 * getMenuDetailsOfSingleMenu, which reads the courses and then each course's items. The drink path
 * goes from fetchDrinks to getDrinkDetailsOfSingleMenu. The static buildCabinClassMap pairs
 * per-cabin lists with a label and two icon resources in a fixed order, and the class itself holds
 * no mutable fields.
 */
package renredor.usecase

import android.app.Application
import app.dining.data.DiningMenuRepository
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetailsResponse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenu
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.CuisinesDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.Data
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightDrinksUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuUIData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch
import renredor.repository.RenreDorRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Provider
import mytrip.MyTripUseCaseProvider

class RenreDorUseCaseImpl(
    internal val application: Application,
    internal val appUseCaseProvider: AppUseCaseProvider,
    val renreDorRepository: RenreDorRepository,
    internal val myTripUseCaseProviderV2: Provider<MyTripUseCaseProvider>
) : DiningMenuRepository {
    override suspend fun saveMenuDetails(menuDetails: MenuDetails) = renreDorRepository.saveMenuDetails(menuDetails)


    override suspend fun fetchMenuDetails(menuDetailsRequest: MenuDetailRequest): Flow<Resource<MenuDetailsResponse>> {
        return renreDorRepository.fetchMenuDetails(menuDetailsRequest)
    }

    override suspend fun fetchFlightMenu(menuRequest: FlightMenuRequest): Flow<Resource<FlightMenu>> {
        return renreDorRepository.fetchFlightMenu(menuRequest)
    }

    override suspend fun fetchMenuByCode(menuCode: String): Int {
        return renreDorRepository.fetchMenuByCode(menuCode)
    }

    override suspend fun fetchMenuForFlight(flightNumber: String, flightDate: String): Int {
        return renreDorRepository.fetchMenuForFlight(flightNumber, flightDate)
    }

    override suspend fun saveMenuData(
        menuResponseData: List<Data>?,
        menuRequest: FlightMenuRequest
    ) {
        // A null list stores nothing. An entry qualifies when at least one of its four cabin code
        // fields is non-null, so an empty list in a single field is enough to insert the entry.
        // Its other cabins then flatten to empty lists.
        menuResponseData?.forEach { data ->
            if (data.firstClassMenuCodes != null
                || data.businessClassMenuCodes != null
                || data.premiumEconomyClassMenuCodes != null
                || data.economyClassMenuCodes != null
            ) {
                // Each qualifying entry is inserted on its own, so one entry is stored even when
                // another entry is skipped. The flight number comes from the request, while the
                // entry's own flight number is kept as flightInstNumber.
                renreDorRepository.insertFlightRouteSearches(
                    listOf(
                        FlightRouteSearch(
                            businessClassMenuCode = flattenToStrings(data.businessClassMenuCodes),
                            carrierCode = data.carrierCode,
                            destination = data.destination,
                            economyClassMenuCode = flattenToStrings(data.economyClassMenuCodes),
                            endDate = DateUtils.convertTimestampToString(
                                data.endDate, "yyyy-MMM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            ),
                            firstClassMenuCode = flattenToStrings(data.firstClassMenuCodes),
                            flightNumber = menuRequest.flightNumber,
                            flightDepartureDate = menuRequest.flightDate,
                            flightNumberFromApi = data.flightNumber,
                            origin = data.origin,
                            premiumEconomyClassMenuCode = flattenToStrings(data.premiumEconomyClassMenuCodes),
                            startDate = DateUtils.convertTimestampToString(
                                data.startDate, "yyyy-MMM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            ),
                        )
                    )
                )
            } else {
                // An entry without any cabin menu codes is skipped
                return@forEach
            }
        }
    }

    /**
     * A String becomes a one-element list, and any List is returned as it is because its element
     * type is not checked at runtime. Anything else, null included, gives an empty list. For
     * example, "F1" gives ["F1"] and 42 gives [].
     */
    override fun flattenToStrings(code: Any?): List<String> = when (code) {
        is String -> listOf(code)
        is List<*> -> code as? List<String> ?: emptyList()
        else -> emptyList()
    }

    /**
     * Null arguments are passed to the repository as empty strings, so the repository call always
     * receives non-null text.
     */
    override suspend fun searchFlightRoutes(origin: String?, destination: String?): List<FlightRouteSearch> {
        return renreDorRepository.searchFlightRoutes(origin ?: "", destination ?: "")
    }

    /**
     * A null or empty drink list returns an empty map. Otherwise each drink gets its own
     * fetchDrinkItems lookup through getDrinkDetailsOfSingleMenu. The result is keyed by the
     * drink's title, which may be null. When two drinks share a title, the later one replaces the
     * earlier one.
     */
    suspend fun getDrinkDetailsMap(menuCode: String): Map<String?, FlightDrinksUIData> {
        val uiAlcohol =
            renreDorRepository.fetchDrinks(menuCode)
        val result = mutableMapOf<String?, FlightDrinksUIData>()

        if (uiAlcohol.isNullOrEmpty()) {
            return result
        } else {
            uiAlcohol.forEach { menuDrinksResponse ->
                val data = menuDrinksResponse.drinksId.toString()
                // The title is passed as text so that it becomes the single key inside the
                // returned FlightDrinksUIData.
                val details = getDrinkDetailsOfSingleMenu(data, menuDrinksResponse.title.toString())
                val menuId = menuDrinksResponse.title
                result[menuId] = details
            }
            return result
        }
    }

    /**
     * Builds a one-entry map from mealName to the item names found for mealId. Type and serve
     * instructions are left null for drinks. If the repository returns null, the name still maps
     * to an empty list.
     */
    suspend fun getDrinkDetailsOfSingleMenu(
        mealId: String,
        mealName: String
    ): FlightDrinksUIData {
        val responseItemsMap = hashMapOf<String, List<CuisinesDetails>>()
        val responseList = mutableListOf<CuisinesDetails>()
        val cuisineResponse = renreDorRepository.fetchDrinkItems(mealId)
        cuisineResponse?.forEach {
            responseList.add(
                CuisinesDetails(
                    it.name,
                    null,
                    null
                )
            )
        }
        responseItemsMap[mealName] = responseList
        val uiData = FlightDrinksUIData(
            responseItemsMap
        )
        return uiData
    }

    /**
     * Keys join the meal id and meal type with an underscore, so mealId 12 with type "Lunch" gives
     * "12_Lunch". A null or empty meal list returns an empty map. Entries that produce the same
     * key overwrite each other, and only the last one is kept.
     */
    suspend fun getMealDetailsMap(menuCode: String): Map<String, FlightMenuUIData> {
        val uialCohol =
            renreDorRepository.fetchMeals(menuCode)
        val result = mutableMapOf<String, FlightMenuUIData>()
        if (uialCohol.isNullOrEmpty()) {
            return result
        } else {
            uialCohol.forEachIndexed { _, menuMealResponse ->
                val data = "${menuMealResponse.mealId}_${menuMealResponse.mealType}"
                // Details are fetched by meal id alone, so two entries with the same id but
                // different types both trigger the same course lookups.
                val details = getMenuDetailsOfSingleMenu(menuMealResponse.mealId.toString())
                result[data] = details
            }
            return result
        }
    }

    suspend fun getMenuDetailsOfSingleMenu(
        mealId: String,
    ): FlightMenuUIData {
        // A linked map keeps the courses in the order the repository returns them. A repeated
        // title replaces the earlier items but keeps the position where that title first appeared.
        val responseItemsMap = linkedMapOf<String, List<CuisinesDetails>>()
        val cuisineResponse = renreDorRepository.fetchMealCourses(mealId)
        cuisineResponse?.forEach { mealCourse ->
            val cuisineItems = renreDorRepository.fetchMealCourseItems(mealCourse.mealCourseId.toString())
            val uiList = cuisineItems?.map {
                CuisinesDetails(it.name, it.type, it.serveInstructions)
            }
            responseItemsMap[mealCourse.title.toString()] =
                if (!uiList.isNullOrEmpty()) uiList else emptyList()
        }
        val uiData = FlightMenuUIData(
            responseItemsMap
        )
        return uiData
    }

    companion object {
        /**
         * Entries are inserted economy first and first class last, which reverses the parameter
         * order. A LinkedHashMap keeps that order for callers that iterate it. A null list leaves
         * its cabin out entirely, while an empty list still adds the cabin. For example, passing
         * null, [], null, [a] yields Economy→[a] followed by Business→[].
         */
        @JvmStatic
        fun <T> buildCabinClassMap(
            firstClassCourseList: List<T>?,
            businessClassCourseList: List<T>?,
            premiumEconomyClassCourseList: List<T>?,
            economyClassCourseList: List<T>?
        ): LinkedHashMap<FlightCabinClass, List<T>> {

            val map = LinkedHashMap<FlightCabinClass, List<T>>()
            economyClassCourseList?.let {
                map[FlightCabinClass("Economy", R.drawable.economy_active_icon, R.drawable.economy_inactive_icon)] =
                    it
            }

            premiumEconomyClassCourseList?.let {
                map[FlightCabinClass("Premium Economy", R.drawable.premium_economy_active_icon, R.drawable.premium_economy_inactive_icon)] =
                    it
            }
            businessClassCourseList?.let {
                map[FlightCabinClass("Business", R.drawable.business_active_icon, R.drawable.business_inactive_icon)] =
                    it
            }
            firstClassCourseList?.let {
                map[FlightCabinClass("First Class", R.drawable.first_class_active_icon, R.drawable.first_classs_inactive_icon)] =
                    it
            }

            return map
        }
    }


}
