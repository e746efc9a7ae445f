/*
 * Renders one family pool member as a card: a header with the name and relation, and a details
 * section that opens and closes when the header is tapped. A tap logs an analytics event named
 * from the state before the tap, then flips a saveable `expanded` flag. The arrow icon and the
 * details section both read that flag. The details show email, phone and membership id, each with
 * an icon, then a grey joined-date strip. Null fields show as empty text rather than being hidden;
 * only a blank relation is swapped for a spacer.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiTextBodyLight
import com.solvotia.airindia.ui.ui.theme.aiWhite
import analytics.AnalyticsTracker
import icon.IconScaling
import icon.ScaledIcon
import spacing.VerticalSpacer
import text.FontScaling
import text.ScaledText

/**
 * Takes a single member and exposes no callbacks, so the open or closed state exists only inside
 * this composable.
 */
@Composable
fun FamilyMemberItem(item: FamilyPoolMember) {
    // Starts collapsed; `rememberSaveable` keeps the flag across recreation of the host, such as a
    // rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }

    val context: Context = LocalContext.current
    // Each card has 6dp vertical padding, so two stacked items sit 6 + 6 = 12dp apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // `animateContentSize` animates the height change when the details section is added to or
        // removed from this column.
        Column(
            modifier = Modifier
                .background(aiWhite)
                .animateContentSize()
        ) {
            // The whole header row is the tap target, and the click handler both logs and toggles.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                    )
                    .noRippleClickable {
                        // The name is chosen from the value before the flip: when collapsed
                        // (`false`) it logs "Expand", so the event names the action the user just
                        // took.
                        val eventName = if (!expanded) "Family Pool - List - Contributor Expand"
                        else "Family Pool - List - Contributor Collapse"
                        // Tracking runs before the state change, so the event is sent even though
                        // the UI update comes on the next recomposition.
                        AnalyticsTracker.trackLinkClick("Family Pool - List", eventName, null, null)
                        // Flipping the state triggers recomposition, which swaps the arrow icon
                        // and adds or removes the details column.
                        expanded = !expanded
                    }
            ) {

                // Weights 1f against the icon's 0.1f give the text about 1/1.1 ≈ 91% of the row
                // width and the arrow about 9%.
                Column(modifier = Modifier.weight(1f)) {
                    // Null name parts become empty strings around a fixed space. A null
                    // `firstName` gives a leading space before the last name, and both null give a
                    // single space.
                    ScaledText(
                        text = "${item.firstName ?: ""} ${item.lastName ?: ""}",
                        color = aiBlackSubTitle,
                        style = AITypography.current.subtitleLN,
                        modifier = Modifier.padding(
                            bottom = 6.dp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        fontScaling = FontScaling.Capped(1.1f)
                    )

                    // `isNullOrBlank` treats null, empty and whitespace-only relations alike, so
                    // none of them shows as a text line.
                    if (!item.relation.isNullOrBlank()) {
                        ScaledText(
                            text = item.relation ?: "",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            modifier = Modifier.padding(bottom = 12.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                    }else{
                        // Stands in for the relation's 12dp bottom padding, keeping the gap under
                        // the name when no relation is shown.
                        VerticalSpacer(12.dp)
                    }
                }

                // A null content description leaves this decorative arrow out of accessibility; it
                // points up while expanded and down while collapsed.
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp
                    else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.weight(0.1f),
                    tint = aiBlack
                )
            }
            // The details exist in the composition only while expanded; collapsing removes them
            // instead of hiding them.
            if (expanded) {
                // `spacedBy(16dp)` puts 16dp between each contact row, the divider and the
                // joined-date strip.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The contact icons are 16dp and grow with the user's scaling, capped at
                        // 1.1x, matching the text cap so icon and label stay in proportion. Their
                        // descriptions come from string resources.
                        ScaledIcon(
                            painter = painterResource(id = R.drawable.ic_profile_member_email),
                            contentDescription = stringResource(id = R.string.member_email),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            size = 16.dp,
                            iconScaling = IconScaling.Capped(1.1f)
                        )
                        // A null email shows as an empty string beside its icon; the row itself is
                        // always shown.
                        ScaledText(
                            text = item.email ?: "",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ScaledIcon(
                            painter = painterResource(id = R.drawable.ic_profile_member_phone),
                            contentDescription = stringResource(id = R.string.member_phone),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            size = 16.dp,
                            iconScaling = IconScaling.Capped(1.1f)
                        )
                        // A null phone falls back to empty text, the same way as email.
                        ScaledText(
                            text = item.phone?:"",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ScaledIcon(
                            painter = painterResource(id = R.drawable.ic_profile_member_id),
                            contentDescription = stringResource(id = R.string.membership_id),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            size = 16.dp,
                            iconScaling = IconScaling.Capped(1.1f)
                        )
                        // A null membership id falls back to empty text, the same way as the other
                        // contact rows.
                        ScaledText(
                            text = item.membershipId?:"",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                    }

                    // Separates the contact rows from the joined-date strip.
                    HorizontalDivider(color = aiGreyG50, thickness = 1.dp)

                    // The background comes before the padding in the modifier chain, so the grey
                    // also covers the 17dp side padding. `fillMaxWidth` then stretches the strip
                    // across the column.
                    Row(
                        modifier = Modifier
                            .background(aiGreyG50)
                            .padding(horizontal = 17.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label and ": " are joined here, and this text's 16dp vertical
                        // padding sets the height of the grey strip.
                        ScaledText(
                            text = stringResource(id = R.string.joined_date) +": ",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            modifier = Modifier.padding(vertical = 16.dp),
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                        // `joinedDate` is shown as stored, with no formatting, and a null value
                        // leaves only the label visible.
                        ScaledText(
                            text = item.joinedDate ?: "",
                            color = aiTextBodyLight,
                            style = AITypography.current.bodySmall,
                            fontScaling = FontScaling.Capped(1.1f)
                        )
                    }
                }
            }
        }
    }
}
