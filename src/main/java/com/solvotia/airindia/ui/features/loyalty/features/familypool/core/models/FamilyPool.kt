/*
 * Room row for one family pool; id defaults to 0 so Room assigns the next key on insert.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "family_pool"
)
data class FamilyPool(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val familyPoolName: String? = null,
    val status: String? = null,
    val createdDate: String? = null
)
