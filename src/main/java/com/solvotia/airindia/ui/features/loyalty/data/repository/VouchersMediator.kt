/*
 * Pages vouchers from the API into Room. Each refresh or append writes the current offset into the
 * shared request JsonObject, fetches one page and stores it in one transaction, while a Room
 * paging source reads the rows back. Because the offset lives in a field between calls, appends
 * depend on an earlier refresh having reset it.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository

import com.google.gson.JsonObject
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class VouchersMediator(
    private val apiService: LoyaltyLandingApiService,
    private val database: AIDataBase,
    private val paramObject: JsonObject
) : RemoteMediator<Int, VouchersResponse.ResponsePayload.VouchersData>() {
    /**
     * Next offset to request. It is reset on refresh and grows by 10 after each fetch, whatever
     * the number of items returned.
     */
    var offset: Int= 0
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, VouchersResponse.ResponsePayload.VouchersData>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> {
                    offset = 0
                    0
                }
                // Prepend is reported as finished at once, so paging only grows forward.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    offset
                }
            }

            // Removing the key first keeps a single page[offset] entry in a JsonObject that is
            // reused on every call.
            paramObject.remove("page[offset]")
            paramObject.addProperty("page[offset]", loadKey)

            // Pass page parameter to your remote data source
            val response = apiService.getVouchers(paramObject)
            val vouchersResponse = response.responsePayload
            // With meta.count 25, the offset runs 10, 20, 30 and paging ends once 25 <= 30; a
            // missing count is taken as 0 and ends paging after the first load.
            offset += 10
            // Insert data into Room database
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // Clear existing data before refreshing
                    database.getLoyaltyLandingBannerDao().clearAllVouchersData()
                }
                vouchersResponse?.data?.let {
                    database.getLoyaltyLandingBannerDao().insertAllVouchersData(
                        it
                    )
                }
            }

            // Return if we've reached the end
            MediatorResult.Success(
                endOfPaginationReached = (vouchersResponse?.meta?.count ?: 0) <= offset
            )
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
        catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
