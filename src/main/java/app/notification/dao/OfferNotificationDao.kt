/*
 * Declares suspend storage calls for offer notifications, with getAll streaming the list as a
 * Flow, plus a default merge built only from findById, insert and deleteAllForUser.
 */
package app.notification.dao

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import kotlinx.coroutines.flow.Flow

interface OfferNotificationDao {

    suspend fun insert(item: OfferNotificationItem)

    suspend fun insertAll()

    fun getAll(): Flow<List<OfferNotificationItem>>

    suspend fun findById(id: String): OfferNotificationItem?

    suspend fun getById(id: String): OfferNotificationItem?

    suspend fun updateReadStatus(id: String)

    suspend fun deleteAllForUser(userId: String)

    /**
     * Every incoming item is written through insert; one whose id is already stored keeps the
     * stored read flag, so a refresh does not reset it. With an empty list nothing is written, yet
     * deleteAllForUser still runs.
     */
    suspend fun mergeReadStates(userId: String, items: List<OfferNotificationItem>) {
        items.forEach { incoming ->
            val existing = findById(incoming.id)

            if (existing == null) {
                // new item → insert
                insert(incoming)
            } else {
                // existing → preserve read
                insert(
                    incoming.copy(
                        read = existing.read
                    )
                )
            }
        }

        deleteAllForUser(userId)
    }
}
