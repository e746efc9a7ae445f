/*
 * Runs as a suspending action that clears recent bookings on the repository, then replaces class
 * types only when the supplied list is non-empty.
 */
package app.bookflight.dao

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType

class SyncClassTypesAction(
    private val repository: BookFlightDaoImpl, private val classTypes: List<ClassType>
) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.clearRecentBookings()
        if (classTypes.isNotEmpty()) {
            repository.replaceClassTypes(classTypes)
        }
    }
}
