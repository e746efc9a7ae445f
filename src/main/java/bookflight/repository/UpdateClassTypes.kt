/*
 * Replaces stored class types with the injected list through the booking DAO; unlike
 * InsertClassTypesToDb, it has no empty-list check.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import javax.inject.Inject

class UpdateClassTypes @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val classTypes: List<ClassType>
){
    suspend operator fun invoke() = repository.bookFlightDao.replaceClassTypes(classTypes)
}
