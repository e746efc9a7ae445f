/*
 * Renders an expandable card with one checkbox per topic from the preferences metadata, ticked
 * where the member's stored marketing preferences hold the same value. A remembered state list
 * links the two: it is rebuilt from uiState while composing and read by each row. Changes go out
 * only as UpdateTopicsOfInterest events through the optional callback, so the ticks shown follow
 * the uiState passed back in.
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
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey80
import com.solvotia.airindia.ui.ui.theme.aiRed500

@Composable
fun TopicsInterestCard(uiState: LoyaltyLandingUiState, events: ((EditProfileUIEvents) -> Unit)?) {

    // Track selected options
    val selectedOptions = remember { mutableStateListOf<String>() }

    // This runs in the composable body, so every recomposition clears and refills the list from
    // the first membership's preferences; a null anywhere in that chain keeps the previous
    // contents.
    uiState.membershipDetailsForProfileEdit.firstOrNull()
        ?.individual?.preferences?.let { pref ->
            selectedOptions.clear()
            pref.forEach { preference ->
                if (preference.category == stringResource(R.string.marketing_preference_id)) {
                    selectedOptions.add(preference.value.orEmpty())
                }
            }
        }

    // Wraps the interest and its new state in one event; a null callback means nothing is sent.
    fun updateMarketingPreferences(
        events: ((EditProfileUIEvents) -> Unit)?,
        loyaltyInterest: ProfileMetadata.PropertiesItem,
        isChecked: Boolean
    ) {
        events?.invoke(EditProfileUIEvents.UpdateTopicsOfInterest(loyaltyInterest, isChecked))
    }

    fun handleCheckboxChange(
        selectedOptions: SnapshotStateList<String>,
        events: ((EditProfileUIEvents) -> Unit)?,
        loyaltyInterest: ProfileMetadata.PropertiesItem,
        isChecked: Boolean
    ) {
        // A tick only sends the event, while an untick also removes the value from the list at
        // once, though the next recomposition refills it from uiState.
        if (isChecked) {
            updateMarketingPreferences(events, loyaltyInterest, true)
        } else {
            selectedOptions.remove(loyaltyInterest.value)
            updateMarketingPreferences(events, loyaltyInterest, false)
        }
    }

    AILoyaltyExpandableCard(title = stringResource(R.string.topics_of_interest), content = {
        Column {
            // Takes the first metadata entry named by the preferences key; with no such entry or
            // no properties the column stays empty.
            uiState.metadata?.firstOrNull { it?.name == stringResource(R.string.preferences_key) }?.properties?.forEach { loyaltyInterest ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Matching is by value text: with stored values Travel and Food, only rows
                    // whose value is Travel or Food are ticked.
                    val checked = selectedOptions.contains(loyaltyInterest.value)

                    Checkbox(
                        checked = checked,
                        onCheckedChange = { isChecked ->
                            handleCheckboxChange(
                                selectedOptions,
                                events,
                                loyaltyInterest,
                                isChecked
                            )
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = aiRed500,
                            uncheckedColor = aiGrey80,
                        )
                    )

                    Text(
                        text = loyaltyInterest.value.orEmpty(),
                        modifier = Modifier.weight(6f).clickable {
                            // The label toggles against the current list, so tapping an unticked
                            // topic sends true and a ticked one sends false.
                            handleCheckboxChange(
                                selectedOptions,
                                events,
                                loyaltyInterest,
                                !selectedOptions.contains(loyaltyInterest.value)
                            )
                        },
                        color = aiBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.buttonMediumNR,
                    )

                }
            }
        }
    })

}
