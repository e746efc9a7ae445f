package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.Entertainment
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Language

/**
 * UI data for the sections of the "What's on my AI" content, each carrying its [sortOrder].
 */
sealed class WhatsOnMyAIUIData(
    val sortOrder: Int
) {

    /**
     * Boredom block.
     */
    data class BoredomJustMissedItsFlight(
        val title: String?,
        val content: String?,
        val image: String?
    ) : WhatsOnMyAIUIData(0)

    /**
     * Magazine block.
     */
    data class Magazine(
        val magazineImageUrl: String?,
        val buttonText: String?,
        val buttonImageUrl: String?,
        val magazinePdfUrl: String?
    ) : WhatsOnMyAIUIData(1)

    /**
     * Entertainment on board block (title + content).
     */
    data class EntertainmentOnBoard(
        val title: String?,
        val content: String?
    ) : WhatsOnMyAIUIData(2)

    /**
     * IFE contents block.
     */
    data class IFEContents(
        val title: String?,
        val content: String?,
        val videoUrl: String?,
        val videoThumbNailUrl: String?,
        val contents: IFEContentsDataManager
    ) : WhatsOnMyAIUIData(3)

    /**
     * Languages block.
     */
    data class Languages(
        val title: String?,
        val content: String?,
        val items: List<Language>?
    ) : WhatsOnMyAIUIData(4)

    /**
     * Explore entertainment block.
     */
    data class ExploreEntertainment(
        val title: String?,
        val items: List<Entertainment>?
    ) : WhatsOnMyAIUIData(5)

    /**
     * Kids zone block.
     */
    data class KidsZone(
        val title: String?,
        val content: String?,
        val items: List<KidsZoneItem>?
    ) : WhatsOnMyAIUIData(6)

    /**
     * Share your story block.
     */
    data class ShareYourStory(
        val title: String?,
        val content: String?,
        val imageUrl: String?
    ) : WhatsOnMyAIUIData(7)
}
