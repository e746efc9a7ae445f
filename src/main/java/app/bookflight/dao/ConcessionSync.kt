/*
 * Declares writes for a three-level concession tree, plus a default routine that stores a whole
 * tree. saveConcessionData wipes stored concessions, then walks categories, their concession types
 * and each type's class types. Every child row is linked to the id that its parent's save
 * returned. getConcessionFlow exposes the stored data as category-with-types results.
 */
package app.bookflight.dao

import kotlinx.coroutines.flow.Flow

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionData
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity

interface ConcessionSync {
    suspend fun saveConcessionCategory(category: ConcessionCategory): Long
    suspend fun saveConcessionType(type: ConcessionTypeEntity): Long
    suspend fun saveConcessionClassType(classType: ConcessionClassType)

    // Saves each category with its concession types and their class types
    suspend fun saveConcessionData(concessionData: List<ConcessionData?>) {
        deleteAllConcessions()
        // Concessions are cleared first, so each call replaces all stored data.
        for (data in concessionData) {
            // A category row is written even for a null entry, with a null category, before that
            // entry is skipped.
            val categoryId = saveConcessionCategory(ConcessionCategory(category = data?.category))
            if (data == null) continue
            val concessionTypes = data.concessionTypes ?: continue
            for (concessionType in concessionTypes) {
                // A type row is written even for a null concession type, with null name and code.
                // The category id is narrowed from Long to Int.
                val typeId = saveConcessionType(
                    ConcessionTypeEntity(
                        categoryId = categoryId.toInt(),
                        concessionTypeName = concessionType?.name,
                        concessionCode = concessionType?.code
                    )
                )
                if (concessionType == null) continue
                val classTypes = concessionType.classTypes ?: continue
                for (classType in classTypes) {
                    // Each class type is stored under the type id returned above, and a null class
                    // type still produces a row whose fields are all null.
                    saveConcessionClassType(
                        ConcessionClassType(
                            concessionTypeId = typeId.toInt(),
                            classValue = classType?.classValue,
                            cffCode = classType?.cffCode,
                            corporateCode = classType?.corporateCode
                        )
                    )
                }
            }
        }
    }

    fun getConcessionFlow(): Flow<List<CategoryWithConcessionType>>

    suspend fun deleteAllConcessions()
}
