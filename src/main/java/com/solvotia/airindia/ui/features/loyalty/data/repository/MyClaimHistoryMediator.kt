/*
 * Loads claim history from the loyalty API page by page into the Room database, where the paging
 * library reads it. Each load sets the page offset in the shared request JSON, calls the service,
 * moves the offset ahead, and in one transaction clears the table on refresh before inserting the
 * page.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.ClaimHistoryResponse
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.google.gson.JsonObject
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class MyClaimHistoryMediator(
    private val apiService: LoyaltyLandingApiService,
    private val database: AIDataBase,
    private val paramObject: JsonObject,
) : RemoteMediator<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>() {
    /**
     * Offset for the next APPEND; a REFRESH restarts from 0 and leaves it at 10.
     */
    var offset = 0

    @Suppress("TooGenericExceptionCaught")
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ClaimHistoryResponse.ResponsePayload.ClaimHistoryData>,
    ): MediatorResult {
        return try {
            val pageToLoad =
                when (loadType) {
                    LoadType.REFRESH -> 0
                    // PREPEND ends at once without a request, so items are only ever added after
                    // the first page.
                    LoadType.PREPEND -> return MediatorResult.Success(true)
                    LoadType.APPEND -> offset
                }
            paramObject.remove("page[offset]")
            paramObject.addProperty("page[offset]", pageToLoad)
            val response = apiService.getMyClaimHistory(paramObject)
            val localTotalCount = response.responsePayload
            // The next page starts 10 items after the one just loaded
            offset = pageToLoad + 10
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getLoyaltyLandingBannerDao().clearAllClaimHistory()
                }
                localTotalCount?.data?.let {
                    database.getLoyaltyLandingBannerDao().insertAllClaimHistory(
                        it,
                    )
                }
            }
            // With a total count of 25, offsets go 10, 20, 30 and the third load ends paging since
            // 25 <= 30; a missing count ends it after one load.
            MediatorResult.Success((localTotalCount?.meta?.count ?: 0) <= offset)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
