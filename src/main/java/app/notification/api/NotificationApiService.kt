package app.notification.api

import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionRequest
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** Travel notifications of this device (per trip), their unread count, read marks and subscriptions. */
interface NotificationApiService {
    @GET("mobile/api/notifications")
    suspend fun fetchAllNotifications(
        @Query("deviceToken") deviceToken: String?,
        @Query("pnr") pnr: String?
    ): NotificationResponse

    @GET("mobile/api/notifications/count")
    suspend fun getNotificationCount(@Query("deviceToken") deviceToken: String?): NotificationCountResponse

    @POST("mobile/api/notifications/read")
    suspend fun markNotificationsAsRead(@Body request: NotificationReadRequest): NotificationReadResponse

    @POST
    suspend fun manageSubscription(
        @Url url: String,
        @Body request: NotificationSubscriptionRequest
    ): NotificationSubscriptionResponse
}
