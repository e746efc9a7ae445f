/*
 * Marks where a bag-tag details request comes from: the PNR flow, or a tag flow carrying a group
 * id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request

sealed class GetBagTagDetailsRequestFrom {
    object PnrFlow : GetBagTagDetailsRequestFrom()

    data class TagFlow(
        val groupId: String
    ) : GetBagTagDetailsRequestFrom()
}
