/*
 * Room result pairing one pool with every member row whose familyPoolId equals the pool's id.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models

import androidx.room.Embedded
import androidx.room.Relation

data class FamilyPoolWithMembers(
    @Embedded val familyPool: FamilyPool?,
    @Relation(
        parentColumn = "id",
        entityColumn = "familyPoolId"
    )
    val members: List<FamilyPoolMember>?
)
