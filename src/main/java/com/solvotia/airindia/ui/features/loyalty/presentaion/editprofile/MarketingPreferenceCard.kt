/*
 * Renders the marketing preference options from the loyalty metadata as checkbox rows inside an
 * expandable card, and reports each toggle as an edit-profile event. Each time the card composes
 * with membership data, propertiesItems rebuilds the remembered selection list from the first
 * membership's consents, so the checked state follows the UI state. A toggle sends GRANTED or
 * NOT_GRANTED through the optional events callback. When that callback is null, a toggle only
 * removes an unchecked value from the local list.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiRed500

@Composable
fun MarketingPreferenceCard(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?,
) {
    // Use SnapshotStateList to trigger recompositions when content changes
    val selectedOptions = remember { mutableStateListOf<String>() }
    // Only the first membership entry is used. With none, no options are built and the card body
    // stays empty.
    val membershipData = uiState.membershipDetailsForProfileEdit.firstOrNull()
    val preferencesData =
        if (membershipData == null) null else propertiesItems(uiState, selectedOptions)

    AILoyaltyExpandableCard(
        title = stringResource(id = R.string.communication_preference_label),
        false,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The checkbox and its label both call this, so both paths emit the same event.
            // Checking only sends GRANTED and does not add the value to selectedOptions, so the
            // box shows as checked only after the UI state's consents change and the list is
            // rebuilt. Unchecking also removes the value at once.
            fun handleCheckboxChange(properties: ProfileMetadata.PropertiesItem, checked: Boolean) {
                val status = if (checked) {
                    "GRANTED"
                } else {
                    selectedOptions.remove(properties.value)
                    "NOT_GRANTED"
                }
                events?.invoke(
                    EditProfileUIEvents.UpdateMarketingPreferences(
                        properties = properties, status = status
                    )
                )
            }

            preferencesData?.forEach { properties ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = properties.value in selectedOptions,
                        onCheckedChange = { isChecked ->
                            handleCheckboxChange(properties, isChecked)
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AiRed500,
                            uncheckedColor = AiDarkBlack,
                        )
                    )
                    // Tapping the label flips the current state: a value not in selectedOptions is
                    // sent as checked, and one already in it is sent as unchecked.
                    Text(
                        modifier = Modifier
                            .weight(6f)
                            .clickable(
                                onClick = {
                                    handleCheckboxChange(
                                        properties,
                                        properties.value !in selectedOptions
                                    )
                                }),
                        text = properties.name.orEmpty(),
                        style = AITypography.current.buttonMediumNR,
                        color = AiBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    }
}

// Returns the marketing preference options and marks the ones already consented as selected.
@Composable
private fun propertiesItems(
    uiState: LoyaltyLandingUiState,
    selectedOptions: SnapshotStateList<String>,
): List<ProfileMetadata.PropertiesItem>? {
    // The list is cleared first so that values whose consent is no longer granted drop out when it
    // is refilled on recomposition.
    selectedOptions.clear()
    // Picks the metadata entry whose name matches the marketing preference key, ignoring case. If
    // nothing matches, the result is null and no options are shown.
    val preferences = uiState.metadata
        ?.find {
            it?.name.equals(stringResource(id = R.string.marketing_preference_key), ignoreCase = true)
        }
        ?.properties
    preferences?.forEach { properties ->
        val splitValues = properties.via?.split("/")
        val response =
            uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.consents
                ?.find {
                    it.to.equals(properties.to, ignoreCase = true) &&
                        splitValues?.find { via -> via.equals(it.via, ignoreCase = true) } != null
                }

        // An option is selected only when the matched consent's status equals the within-scope-yes
        // string, so an option with no matching consent stays unselected. A null value is stored
        // as an empty string.
        if (response?.status.equals(stringResource(id = R.string.within_scope_yes), ignoreCase = true))
            selectedOptions.add(
                properties.value.orEmpty()
            )
    }
    return preferences
}
