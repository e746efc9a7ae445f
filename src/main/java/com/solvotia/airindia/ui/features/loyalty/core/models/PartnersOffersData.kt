package com.solvotia.airindia.ui.features.loyalty.core.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The loyalty partners and their offers. */
class PartnersOffersData {
    /** One partner as kept in the `our_partners` table. */
    @Entity(tableName = "our_partners")
    data class PartnersadsDataItem(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val image: String? = null,
        val partnerCode: String? = null,
        val description: String? = null,
        val title: String? = null,
        val category: String? = null,
        val bannerImage: String? = null,
        val lastModifierTime: String? = null,
        val bookButtonLink: String? = null,
        val bookButtonText: String? = null,
        val exploreMoreLink: String? = null,
        val exploreMoreText: String? = null,
        val howToAvailDescription: String? = null,
        val descriptionHtml: String? = null,
        val altText: String? = null,
        val subtitle: String? = null,
    )
}
