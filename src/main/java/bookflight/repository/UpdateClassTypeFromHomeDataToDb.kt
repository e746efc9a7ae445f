/*
 * Passes the injected class types to the booking DAO's deleteClassTypes and returns nothing;
 * callers invoke it as a suspend operator.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import javax.inject.Inject

class UpdateClassTypeFromHomeDataToDb @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val classTypes: List<ClassType>
) {
    suspend operator fun invoke() {
        repository.bookFlightDao.deleteClassTypes(classTypes)
    }
}
