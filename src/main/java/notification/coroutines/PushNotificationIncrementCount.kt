package notification.coroutines

import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService

class PushNotificationIncrementCount (private val service: PushNotificationService) {
    suspend operator fun invoke() {
        val remoteDataSource = service.dataStore
        remoteDataSource.setUnreadNotificationCount(
            remoteDataSource.getUnreadNotificationCount2() + 1
        )
    }
}
