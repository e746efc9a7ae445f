/*
 * Fetches offer notifications from a remote API, keeps a local DAO copy in sync, and reports
 * results as flows of Resource values. The fetch path checks connectivity first, then wraps the
 * API call in safeApiCall and maps each emitted resource to a notification-list resource. A
 * success with hasError false and status "success" merges any returned notifications into the DAO,
 * stamped with the current time, and then emits the DAO's full stored list. Marking as read sends
 * numeric ids together with the stored FCM token, and both operations move their network work onto
 * Dispatchers.IO.
 */
package app.notification.data

import android.content.Context
import app.datastore.PreferenceStore as UserPreferences
import app.notification.api.OfferNotificationApiService
import app.notification.dao.OfferNotificationDao
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.safeApiCall
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.NetworkUtils
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationResponse
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class OfferNotificationRepository(
    private val apiService: OfferNotificationApiService,
    protected val offerNotificationDao: OfferNotificationDao,
    private val context: Context,
    private val userPreferences: UserPreferences
) {

    /**
     * The request carries the stored FCM token and userMessage, with a null userMessage sent as an
     * empty string; when offline, the API is not called and a single error is emitted instead.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun cacheOfferNotifications(userMessage: String?): Flow<Resource<List<OfferNotificationItem>>> {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return flow {
                emit(Resource.error(context.getString(2131886948), null))
            }
        }

        val response = safeApiCall {
            apiService.getOfferNotifications(
                OfferNotificationRequest(userPreferences.getFcmToken(), userMessage ?: "")
            )
        }

        // flatMapConcat handles each resource from safeApiCall in order, so a loading emission is
        // fully processed before the later result is mapped.
        return response.flatMapConcat { resource: Resource<OfferNotificationResponse> ->
            flow<Resource<List<OfferNotificationItem>>> {
                when (resource.status) {
                    Status.SUCCESS -> {
                        val hasError = resource.data?.hasError
                        val status = resource.data?.status
                        // Both sides are lowercased, so "SUCCESS" and "success" both pass; a null
                        // hasError or status falls through to the error branch.
                        if (hasError == false && status?.lowercase() == "Success".lowercase()) {
                            val notifications = resource.data?.offerNotificationData?.notifications
                            if (!notifications.isNullOrEmpty()) {
                                // The merge is skipped for a null or empty list, but the stored
                                // list is still emitted, so an empty response yields whatever the
                                // DAO already held.
                                offerNotificationDao.mergeReadStates(
                                    DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true),
                                    notifications
                                )
                            }
                            // Always answer with what is stored locally after a successful response
                            emit(Resource.success(offerNotificationDao.getAll().first()))
                        } else {
                            // A null server message falls back to a string resource; otherwise the
                            // server's message is used as it stands.
                            val message = when (resource.data?.message == null) {
                                true -> context.getString(2131888050)
                                false -> resource.data?.message
                            }
                            emit(Resource.error(message ?: "", null))
                        }
                    }

                    Status.ERROR -> {
                        // The same fallback applies when the call itself failed, so the error
                        // always carries a message.
                        val message = when (resource.message == null) {
                            true -> context.getString(2131888050)
                            false -> resource.message
                        }
                        emit(Resource.error(message!!, null))
                    }

                    Status.LOADING -> emit(Resource.loading(null))

                    else -> Unit
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * With ids {"12", "abc"}, only 12 is sent; if no id is numeric, the request still goes out
     * with an empty set, while an empty input emits a fixed error without calling the API.
     */
    suspend fun markNotificationAsRead(notificationIds: Set<String>): Flow<Resource<*>> {
        if (notificationIds.isNotEmpty()) {
            return safeApiCall {
                // Ids are sent as Ints; an id that is not numeric is left out.
                apiService.markNotificationsAsRead(
                    OfferNotificationReadRequest(
                        userPreferences.getFcmToken(),
                        notificationIds.mapNotNull { it.toIntOrNull() }.toSet()
                    )
                )
            }.flowOn(Dispatchers.IO)
        }

        return flow {
            emit(Resource.error("No read notifications found", null))
        }
    }

}
