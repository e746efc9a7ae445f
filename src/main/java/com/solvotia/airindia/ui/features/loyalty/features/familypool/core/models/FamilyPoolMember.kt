/*
 * Room row for one pool member, tied to its parent pool through familyPoolId, which has no default
 * and must be set before inserting.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a family_pool row removes its members by cascade; the index on familyPoolId keeps those
 * lookups from scanning the whole table.
 */
@Entity(
    tableName = "family_pool_members",
    foreignKeys = [ForeignKey(
        entity = FamilyPool::class,
        parentColumns = ["id"],
        childColumns = ["familyPoolId"],
        onDelete = ForeignKey.CASCADE,
    )
    ],
    indices = [Index("familyPoolId")]
)
data class FamilyPoolMember(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val joinedDate: String? = null,
    val membershipId: String? = null,
    val relation: String? = null,
    val memberType: String? = null,
    val ratio: Int? = null,
    var familyPoolId: Int,
    val memberStatus: String? = null
)
