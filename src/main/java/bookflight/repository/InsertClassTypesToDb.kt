/*
 * Replaces stored class types with the injected list when that list is non-empty.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import javax.inject.Inject

class InsertClassTypesToDb @Inject constructor(
    private val repository: BookFlightRepositoryImpl,
    private val classTypes: List<ClassType>?
) {
    suspend operator fun invoke() {
        // Null or empty input skips the write, leaving stored rows as they were.
        if (!classTypes.isNullOrEmpty()) {
            repository.bookFlightDao.replaceClassTypes(classTypes)
        }
    }
}
