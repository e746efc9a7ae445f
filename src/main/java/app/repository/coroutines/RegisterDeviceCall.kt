/*
 * Registers this device with the backend. It wraps the five constructor values, any of which may
 * be null, together with a fixed trailing value in FcmProfileDetails. That object is posted to the
 * device registration endpoint through the app API service.
 */
package app.repository.coroutines

import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.core.data.models.FcmProfileDetails

class RegisterDeviceCall(
    private val repository: AppRepositoryImpl,
    private val msDeviceId: String?,
    private val brand: String?,
    private val mobPlatform: String?,
    private val registrationId: String?,
    private val versionBuild: String?
) {
    // The first parameter keeps its default value
    suspend fun registerDevice() =
        repository.appApiService.registerDevice(
            url = BackendUrl.of("https://api-mobile.carrier.example/mobile/api/register-device"),
            fcmProfileDetails = FcmProfileDetails(msDeviceId, brand, mobPlatform, registrationId, versionBuild, "6073")
        )
}
