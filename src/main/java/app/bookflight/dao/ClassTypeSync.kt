/*
 * Declares storage operations for class types and related booking state, plus a default sync
 * routine built only on those operations. syncClassTypes reads the stored list through
 * getClassTypes and writes each incoming entry through insertClassType. When an insert returns
 * zero or less, it calls removeClassType for that entry. Stored entries missing from the input are
 * handed to storeClassTypes. Implementations supply every other member.
 */
package app.bookflight.dao

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails

interface ClassTypeSync {
    suspend fun getClassTypes(): List<ClassType>
    fun getClassTypesFlow(): Flow<ArrayList<FlightBookingDetails>>
    suspend fun findClassTypeByCode(classCode: String): ClassType?
    suspend fun insertClassType(classTypeValue: Int?, className: String?, classCode: String?): Int
    suspend fun removeClassType(classType: ClassType)
    suspend fun deleteClassTypes(classTypes: List<ClassType>)
    suspend fun replaceClassTypes(classTypes: List<ClassType>)
    suspend fun pushClassTypes(classTypes: List<ClassType>)

    // Updates or inserts the given class types, then passes unmatched stored ones to storeClassTypes
    suspend fun syncClassTypes(classTypes: List<ClassType?>?) {
        // Stored class types are loaded first, but nothing is saved or removed when the incoming list
        // is null or empty.
        val existingClassTypes = getClassTypes()
        val classTypesToSave = ArrayList<ClassType>()
        val classTypesToRemove = ArrayList<ClassType>()
        if (classTypes.isNullOrEmpty()) return
        var unmatchedClassType: ClassType? = null
        // Every non-null incoming entry ends up in classTypesToSave exactly once, whether or not a
        // stored entry shares its classValue, and null entries are skipped. For example, stored
        // A,B and incoming A,null,C save A and C.
        for (classType in classTypes) {
            var pending: ClassType? = classType
            for (existing in existingClassTypes) {
                unmatchedClassType = existing
                // The inner loop stops at the first stored entry with an equal classValue, and
                // that incoming entry is then added here rather than after the loop.
                if (existing?.classValue != pending?.classValue) continue
                unmatchedClassType = null
                if (pending != null) classTypesToSave.add(pending)
                pending = null
                break
            }
            if (pending != null) classTypesToSave.add(pending)
        }
        // Only stored entries whose classValue matches no incoming entry are collected, so stored
        // A,B with incoming A,C yields just B.
        for (unmatched in existingClassTypes) {
            if (classTypes.any { unmatched.classValue == it?.classValue }) continue
            classTypesToRemove.add(unmatched)
        }
        for (classType in classTypesToSave) {
            // A result of zero or less sends that same entry to removeClassType, and the loop goes
            // on with the next entry either way.
            if (insertClassType(classType.classId, classType.className, classType.classValue) <= 0) {
                removeClassType(classType)
            }
        }
        // storeClassTypes is skipped when every stored entry matched an incoming one.
        if (classTypesToRemove.isNotEmpty()) {
            storeClassTypes(classTypesToRemove)
        }
    }

    fun storeClassTypes(classTypes: ArrayList<ClassType>?)
    fun clearClassTypes()
    fun setLastSyncTime(time: Long, timestamp: Int)
    fun setSyncProgress(time: Int)
    fun saveBookingDetails(bookingDetails: FlightBookingDetails)
}
