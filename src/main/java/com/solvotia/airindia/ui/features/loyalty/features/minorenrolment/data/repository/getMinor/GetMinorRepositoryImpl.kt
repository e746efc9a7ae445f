/*
 * Fetches the minors list through networkBoundResource and passes a successful result to the
 * LoyaltyMinorDao. Both the success and failure paths answer with rows read back from that DAO, so
 * callers get stored data even when the fetch fails. The count is read from the DAO alone. The
 * ticket call is passed through on success, and its errors are reduced to two messages. Every
 * method runs its work on Dispatchers.IO.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor

import android.content.Context
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.GetTicketResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor.toLoyaltyMinorDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMinorRepositoryImpl(
    private val minorEnrollAPIService: MinorEnrollAPIService, private val context: Context,
    private val loyaltyMinorDao: LoyaltyMinorDao,
) : GetMinorRepository {

    /**
     * Read fresh from the string resource on every access rather than stored once.
     */
    private val getMsgUnableToProcessRequest: String
        get() = context.getString(R.string.unable_to_process_request)

    override suspend fun getAllMinors(): Resource<List<LoyaltyMinorDBModel>> {
        return withContext(Dispatchers.IO) {
            val resource = networkBoundResource { minorEnrollAPIService.viewMinor() }.await()
            // On any non-success status, the stored rows become the error's data, and the server
            // message is preferred over the generic one.
            if (resource.status != Status.SUCCESS) {
                val minorsData: List<LoyaltyMinorDBModel> = loyaltyMinorDao.getAll()
                Resource.error(resource.message ?: getMsgUnableToProcessRequest, minorsData)
            } else {
                val result = runCatching {
                    // Items whose mapping yields null are dropped, and a null anywhere in the data
                    // chain becomes an empty list; runCatching keeps a DAO exception from
                    // escaping.
                    loyaltyMinorDao.clearAndInsert(resource.data?.responseData?.data?.mapNotNull { it.toLoyaltyMinorDBModel()  }.orEmpty())
                }
                // Read after the write attempt, so even when the write fails the caller still
                // receives whatever the DAO returns.
                val minorsData: List<LoyaltyMinorDBModel> = loyaltyMinorDao.getAll()
                // A failed write turns the network success into an error that carries the generic
                // message.
                if (result.isFailure) {
                    Resource.error(getMsgUnableToProcessRequest, minorsData)
                } else {
                    Resource.success(minorsData)
                }
            }
        }
    }

    override suspend fun getMinorsCount(): Int {
        return withContext(Dispatchers.IO) {
            // Reads local rows only and triggers no fetch, so the result depends on what
            // getAllMinors last stored.
            loyaltyMinorDao.getMinorCount()
        }
    }

    override suspend fun getMinorTicket():Resource<GetTicketResponse> {
        return withContext(Dispatchers.IO) {
            val resource = networkBoundResource { minorEnrollAPIService.getMinorTicket() }.await()

            if (resource.status != Status.SUCCESS) {
                // Only the exact message "Unauthorized" is kept, so callers can tell it apart;
                // every other failure gets the generic message and null data.
                if (resource.message == "Unauthorized") {
                    Resource.error("Unauthorized", null)
                } else {
                    Resource.error(getMsgUnableToProcessRequest, null)
                }
            } else {
                // On success the network Resource is returned unchanged, and nothing is written to
                // the DAO.
                resource
            }
        }
    }

}
