package notification.coroutines

import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService

class PushNotificationUpdateFcmToken(private val service: PushNotificationService, private val token: String) {
    suspend operator fun invoke() {
        val remoteDataSource = service.dataStore
        remoteDataSource.fcmToken = token
        service.dataStore.setRegisterDeviceApiCallRequired(true)
    }
}
