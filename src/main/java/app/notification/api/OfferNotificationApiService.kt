package app.notification.api

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationResponse
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** Offer (campaign) notifications of this device and their read marks. */
interface OfferNotificationApiService {
    @POST("mobile/api/offer-notifications")
    suspend fun getOfferNotifications(@Body request: OfferNotificationRequest): OfferNotificationResponse

    @POST("mobile/api/offer-notifications/read")
    suspend fun markNotificationsAsRead(@Body request: OfferNotificationReadRequest): OfferNotificationResponse
}
