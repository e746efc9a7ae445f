/*
 * Fetches class types through the booking API service and converts the payload's domain values
 * into ClassType objects.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import app.flight.bookingcompare.toClassTypes
import javax.inject.Inject

class FetchClassTypesFromServer @Inject constructor(
    private val repository: BookFlightRepositoryImpl
) {
    suspend operator fun invoke(): List<ClassType>? {
        val classTypeResponse = repository.bookFlightApiService.getClassTypes()
        // Any null link in this chain makes the whole call return null.
        return classTypeResponse?.responsePayload?.domainValues?.let {
            it.toClassTypes()
        }
    }
}
