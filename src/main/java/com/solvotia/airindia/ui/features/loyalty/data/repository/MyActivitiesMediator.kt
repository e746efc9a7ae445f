/*
 * Fetches recent loyalty activities page by page from the API and stores them in the Room database
 * that the paging UI reads. Each load writes an offset into the request JSON, calls
 * getRecentActivities, attaches each activity's included detail and normalized date, then saves
 * the rows in one transaction. A refresh starts from offset 0 and clears old rows, while append
 * reuses the offset kept from the previous response, so loads depend on running in order.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.JsonObject
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class MyActivitiesMediator(
    private val apiService: LoyaltyLandingApiService,
    private val database: AIDataBase,
    private val paramObject: JsonObject
) : RemoteMediator<Int, ActivitiesPage>() {
    /**
     * Set after each response to the returned offset plus 10 (20 becomes 30), and read by the next
     * APPEND.
     */
    var offset = 0

    /**
     * Turns a year, month, day list into yyyy-MM-dd text, padding single digits (a month of 3
     * becomes 03); any other size or a parse failure gives an empty string.
     */
    private fun formatIncludedDate(dateList: List<Int>): String? {
        if (dateList.size == 3) {
            try {
                // Create a string representation of the date from the list
                val dateString = "${dateList[0]}-${dateList[1]}-${dateList[2]}"

                // Parse the string to a Date object using SimpleDateFormat
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = inputFormat.parse(dateString)

                // Format the Date object to the desired output format
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                return date?.let { outputFormat.format(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        } else {
            return ""
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ActivitiesPage>
    ): MediatorResult {
        return try {
            var page = 0
            when (loadType) {
                LoadType.REFRESH -> {
                    page = 0
                }

                LoadType.PREPEND -> {
                    // Nothing is ever loaded before the first stored item.
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()
                    // page is still 0 here, so the stored offset is used whenever an item is
                    // already loaded; with none, offset 0 is requested again.
                    if (page == 0 && lastItem != null) {
                        page = offset
                    }
                }
            }
            // The JsonObject is reused for every load, so only the newest offset is sent.
            paramObject.remove("page[offset]")
            paramObject.addProperty("page[offset]", page)

            val response = apiService.getRecentActivities(paramObject)
            val offSet = response.responsePayload?.meta?.page?.offset
            val limit = 10
            // Without an offset in the response the next page starts from the beginning
            offset = if (offSet != null) offSet + limit else 0

            // Build the new list
            val newList = response.responsePayload?.data?.map { activities ->
                val detailId = activities.snapshot?.details?.id
                // A missing detail id or map entry leaves both the detail and its date null.
                val foundDetail = response.responsePayload?.included?.activityDetail?.get(detailId)
                val date = foundDetail?.referenceDate?.let { formatIncludedDate(it) }
                ActivitiesPage(
                    history = activities.history,
                    id = activities.id ?: "",
                    isHidden = activities.isHidden,
                    membership = activities.membership,
                    meta = activities.meta,
                    related = activities.related,
                    snapshot = activities.snapshot,
                    status = activities.status,
                    subType = activities.subType,
                    transaction = activities.transaction,
                    includedActivityDetail = foundDetail,
                    dateForFilter = date
                )
            } ?: emptyList()

            // Clearing and inserting inside one transaction lets observers see either the old rows
            // or the new ones, not a half-updated table.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getLoyaltyLandingBannerDao().clearAllMyRecentActivities()
                }
                database.getLoyaltyLandingBannerDao().insertAllActivitiesPage(newList)
            }

            // Paging stops once the total count is no greater than the returned offset; missing
            // values count as 0, so a response without meta ends paging.
            MediatorResult.Success(
                endOfPaginationReached = (response.responsePayload?.meta?.count
                    ?: 0) <= (response.responsePayload?.meta?.page?.offset ?: 0)
            )
        } catch (e: IOException) {
            // Failures are returned to Paging as errors instead of being thrown.
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
