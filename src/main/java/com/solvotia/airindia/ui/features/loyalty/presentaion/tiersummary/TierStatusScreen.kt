/*
 * Builds the loyalty tier-status section from a LoyaltyLandingUiState as an expandable upgrade
 * card and an expandable renewal card for the member's current active tier. The data moves in one
 * pass. The current tier is picked from the active tier details, and its targets are split into an
 * upgrade list and a retention list. Each list's awards are then sorted into four buckets by code
 * (TP or STP) and by partner type, and the first target's destination tier picks the card title
 * text, icon and gradient. The layout derives every check or pending icon, target total and tip
 * message from the first award in each bucket, and any missing amount or target counts as zero.
 * All of this lives in plain locals that are rebuilt on every composition, and the renewal section
 * reads and writes isEligibleCriteriaOne from top to bottom, so its TP tip block has to stay ahead
 * of its STP tip block.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.TipCard
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.AILoyaltyExpandableCard
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGold
import com.solvotia.airindia.ui.ui.theme.aiGoldenClubText
import com.solvotia.airindia.ui.ui.theme.aiGreen200
import com.solvotia.airindia.ui.ui.theme.aiGreen600
import com.solvotia.airindia.ui.ui.theme.aiGreenDark
import com.solvotia.airindia.ui.ui.theme.aiGreenLight
import com.solvotia.airindia.ui.ui.theme.aiGreenLightOne
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiGreyG800
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiGreyOut
import com.solvotia.airindia.ui.ui.theme.aiLightBlue500
import com.solvotia.airindia.ui.ui.theme.aiPlatinumTitle
import com.solvotia.airindia.ui.ui.theme.aiPlatinumTitleDark
import com.solvotia.airindia.ui.ui.theme.aiSilverTitle
import com.solvotia.airindia.ui.ui.theme.aiSilverTitleDark
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray

/**
 * Everything shown comes from uiState and from string or drawable resources, and the function
 * takes no callbacks. Category, tier type, target subtype and partner type are compared with the
 * text of string resources, so the values in uiState must equal that text for the current locale.
 * When nothing matches, there is no current tier, both target lists are null, and only the spacers
 * are composed.
 */
@Composable
fun TierStatusScreen(
    uiState: LoyaltyLandingUiState
) {
    // A null entry in tiersDetails drops out here because `it?.isActive == true` is false for
    // null, and so does an entry whose flag is false or null.
    val activeTierDetails = uiState.tiersDetails.filter { it?.isActive == true }
    // The current tier is the first active entry whose category equals the R.string.AE text and
    // whose tierType equals the R.string.CURRENT text. When no entry matches, it is null, and
    // every lookup that starts from it also gives null.
    val currentTier =
            activeTierDetails.filter { it?.category == stringResource(R.string.AE) && it?.tierType == stringResource(R.string.CURRENT) }
                    .firstOrNull()
    // These are the retention targets of the current tier. The value is null when there is no
    // current tier or the tier has no targets. It is an empty list when targets exist but none has
    // the RETENTION subtype. The renewal card is composed only for a non-null, non-empty list.
    var retentionTarget = currentTier?.targets?.filter { it.subType == stringResource(R.string.RETENTION) }
    // These are the upgrade targets, chosen the same way by the UPGRADE subtype. Null and empty
    // behave as they do for the retention list, and the upgrade card is composed only when this
    // list has at least one entry.
    val upgradeTarget = currentTier?.targets?.filter { it.subType == stringResource(R.string.UPGRADE) }

    // UPGRADE Target
    var tpAmountOfSelectedPartnersUpgrade = mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    // The upgrade loop below fills these buckets. Every later read takes only firstOrNull() of a
    // bucket. So when several upgrade targets carry awards with the same code and partner type,
    // the later awards are collected but change nothing on screen. An empty bucket reads as amount
    // 0 and target 0.
    var tpAmountOfOtherPartnersUpgrade =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    // STP awards from selected partners are kept apart from the TP buckets because the STP half of
    // each card has its own status icon, criteria rows and tip.
    var stpAmountOfSelectedPartnersUpgrade =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    var stpAmountOfOtherPartnersUpgrade =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    // This holds the periodStartDate of the last upgrade target whose first award has code TP.
    // Each matching target overwrites it, and a null start date becomes an empty string.
    var tpExpiryOnUpgrade = ""
    // This is the STP counterpart of the TP date, set by the same rule from targets whose first
    // award has code STP.
    var stpExpiryOnUpgrade = ""

    // RENEWAL Target
    var tpAmountOfSelectedPartnersRenewal = mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    // These are the renewal counterparts of the upgrade buckets, filled from retention targets.
    // Both isEligibleCriteriaOne and the renewal card read only their first elements.
    var tpAmountOfOtherPartnersRenewal =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    var stpAmountOfSelectedPartnersRenewal =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    var stpAmountOfOtherPartnersRenewal =
            mutableListOf<MyTiersData.ResponsePayload.TierData.Target.Award>()
    // This is set the same way as the upgrade expiry dates, from retention targets whose first
    // award is TP.
    var tpExpiryOnRenewal = ""
    var stpExpiryOnRenewal = ""

    // The renewal card's icon, brush and icon colour start as a silver set. The card is composed
    // only for a non-empty retention list, and then the when below has already replaced all three
    // from the first target's destination. So these starting values never reach the card.
    var icon = painterResource(R.drawable.silver_tier_icon)
    // Colour stops are given as position-to-colour pairs, from aiSilverTitle at 0 to
    // aiSilverTitleDark at 500. Every tier gradient in this function uses the same two stop
    // positions.
    var brushForDarkColor: Brush = Brush.linearGradient(
        0.0f to aiSilverTitle,
        500.0f to aiSilverTitleDark
    )
    // The starting icon colour is aiWhite, but the SEC branch below sets aiGreyG800. So the
    // starting set is not the same as the silver branch's set.
    var leftIconColor = aiWhite

    // The upgrade visuals start with the gold icon and a green gradient. The upgrade card is
    // composed only when its list is non-empty, and then every branch of the when below replaces
    // the icon, brush and colour. So these starting values are not what the card shows.
    var iconUpgrade = painterResource(R.drawable.gec_grey)
    var brushForDarkColorUpgrade: Brush = Brush.linearGradient(
        0.0f to aiGreenLight,
        500.0f to aiGreenDark
    )
    var leftIconColorUpgrade = aiWhite
    // This tier name goes into the success message of both upgrade tips. It stays empty until the
    // first upgrade target's destination sets it.
    var upgradeTierText = ""

    // Becomes true once a renewal criterion is fully met, so the renewal tips show the success card
    var isEligibleCriteriaOne = false

    // This block runs only when upgradeTarget is non-null. An empty list leaves all four buckets
    // empty and skips the when, because firstOrNull() is null.
    upgradeTarget?.let {
        // Each target's awards are filtered four times, once for each code and partner type. A
        // target with null awards adds nothing. An award whose code is not TP or STP, or whose
        // partner type matches neither resource, goes into no bucket.
        it.forEach { upgradeTarget ->
            upgradeTarget.awards?.filter { it.code == "TP" && it.targetPointsType == stringResource(R.string.SELECTED_PARTNER) }
                ?.let { tpAmountOfSelectedPartnersUpgrade.addAll(it) }
            // Other-partner TP awards go into their own bucket. The combined criteria add this
            // bucket to the selected one, and the success tip needs each bucket to reach its own
            // target.
            upgradeTarget.awards?.filter { it.code == "TP" && it.targetPointsType == stringResource(R.string.OTHER_PARTNER) }
                ?.let { tpAmountOfOtherPartnersUpgrade.addAll(it) }
            upgradeTarget.awards?.filter { it.code == "STP" && it.targetPointsType == stringResource(R.string.SELECTED_PARTNER) }
                ?.let { stpAmountOfSelectedPartnersUpgrade.addAll(it) }
            upgradeTarget.awards?.filter { it.code == "STP" && it.targetPointsType == stringResource(R.string.OTHER_PARTNER) }
                ?.let { stpAmountOfOtherPartnersUpgrade.addAll(it) }
            // Only a target's first award decides which expiry variable it writes. A target whose
            // first award is TP but that also holds STP awards sets only the TP date. Later
            // targets overwrite earlier ones.
            if (upgradeTarget.awards?.firstOrNull()?.code == "TP") {
                tpExpiryOnUpgrade = upgradeTarget.periodStartDate ?: ""
            }
            if (upgradeTarget.awards?.firstOrNull()?.code == "STP") {
                stpExpiryOnUpgrade = upgradeTarget.periodStartDate ?: ""
            }
        }
        // The destination tier of the first upgrade target picks the visuals. "SEC" gives the
        // silver set, "GEC" gives the gold set, and any other value, including null, falls through
        // to the platinum set. Other targets in the list do not affect this choice.
        it.firstOrNull()?.let { target ->
            when (target.to) {
                "SEC" -> {
                    upgradeTierText = stringResource(R.string.silver_tier_name)
                    iconUpgrade = painterResource(R.drawable.silver_tier_icon)
                    brushForDarkColorUpgrade = Brush.linearGradient(
                        0.0f to aiSilverTitle,
                        500.0f to aiSilverTitleDark
                    )
                    // Silver uses the dark grey icon colour aiGreyG800, while gold and platinum
                    // use white, which suggests the light silver gradient needs a darker icon.
                    leftIconColorUpgrade = aiGreyG800
                }

                "GEC" -> {
                    upgradeTierText = stringResource(R.string.gold_tier_name)
                    iconUpgrade = painterResource(R.drawable.gec_grey)
                    brushForDarkColorUpgrade = Brush.linearGradient(
                        0.0f to aiGold,
                        500.0f to aiGoldenClubText
                    )
                    leftIconColorUpgrade = aiWhite
                }

                else -> {
                    // The else branch also catches an unknown or null destination, so such a
                    // target is shown as platinum.
                    upgradeTierText = stringResource(R.string.platinum_tier_name)
                    iconUpgrade = painterResource(R.drawable.platinum_icon_green_background)
                    brushForDarkColorUpgrade = Brush.linearGradient(
                        0.0f to aiPlatinumTitle,
                        500.0f to aiPlatinumTitleDark
                    )
                    leftIconColorUpgrade = aiWhite
                }
            }
        }
    }

    // RENEWAL Target
    var currentTierText = ""
    // The retention targets get the same bucketing and expiry rules as the upgrade loop.
    retentionTarget?.let {
        // The lambda parameter shadows the outer retentionTarget only inside this forEach. The
        // lookup after the loop refers to the outer list again.
        it.forEach { retentionTarget ->
            retentionTarget.awards?.filter { it.code == "TP" && it.targetPointsType == stringResource(R.string.SELECTED_PARTNER) }
                ?.let { tpAmountOfSelectedPartnersRenewal.addAll(it) }
            retentionTarget.awards?.filter { it.code == "TP" && it.targetPointsType == stringResource(R.string.OTHER_PARTNER) }
                ?.let { tpAmountOfOtherPartnersRenewal.addAll(it) }
            retentionTarget.awards?.filter { it.code == "STP" && it.targetPointsType == stringResource(R.string.SELECTED_PARTNER) }
                ?.let { stpAmountOfSelectedPartnersRenewal.addAll(it) }
            retentionTarget.awards?.filter { it.code == "STP" && it.targetPointsType == stringResource(R.string.OTHER_PARTNER) }
                ?.let { stpAmountOfOtherPartnersRenewal.addAll(it) }
            if (retentionTarget.awards?.firstOrNull()?.code == "TP") {
                tpExpiryOnRenewal = retentionTarget.periodStartDate ?: ""
            }
            if (retentionTarget.awards?.firstOrNull()?.code == "STP") {
                stpExpiryOnRenewal = retentionTarget.periodStartDate ?: ""
            }
        }

        // Here retentionTarget is the list that let received, so this is the same as
        // it.firstOrNull(). The first retention target's destination sets the current tier text,
        // icon and gradient for the renewal card and its success message.
        retentionTarget?.firstOrNull()?.let { target ->
            when (target.to) {
                "SEC" -> {
                    // currentTierText is read only by the renewal success cards, through
                    // tier_achieved_message.
                    currentTierText = stringResource(R.string.silver_tier_name)
                    icon = painterResource(R.drawable.silver_tier_icon)
                    brushForDarkColor = Brush.linearGradient(
                        0.0f to aiSilverTitle,
                        500.0f to aiSilverTitleDark
                    )
                    leftIconColor = aiGreyG800
                }

                "GEC" -> {
                    currentTierText = stringResource(R.string.gold_tier_name)
                    icon = painterResource(R.drawable.gec_grey)
                    brushForDarkColor = Brush.linearGradient(
                        0.0f to aiGold,
                        500.0f to aiGoldenClubText
                    )
                    leftIconColor = aiWhite
                }

                else -> {
                    currentTierText = stringResource(R.string.platinum_tier_name)
                    icon = painterResource(R.drawable.platinum_icon_green_background)
                    brushForDarkColor = Brush.linearGradient(
                        0.0f to aiPlatinumTitle,
                        500.0f to aiPlatinumTitleDark
                    )
                    leftIconColor = aiWhite
                }
            }
        }
    }

    // A renewal criterion counts as met when both partner buckets of TP, or both of STP, reach
    // their targets.
    isEligibleCriteriaOne =
        ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
            (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
            (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
            (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)) ||
            ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0))

    // The screen is laid out as a top spacer, the upgrade card, the renewal card and a bottom
    // spacer. There are 16 dp between children on top of the explicit spacers. A card is left out
    // when its target list is null or empty.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // This leading spacer adds 16 dp to the column's own 16 dp spacing before the first card.
        Spacer(modifier = Modifier.height(16.dp))
        // For the rest of this block, `it` is the upgrade target list. The STP start-date lookup
        // further down searches it.
        upgradeTarget?.let {

            //UPGRADE TARGET
            if (it.isNotEmpty()) {
                // The second argument is true only when the first target's destination code is the
                // SILVER, GOLD or PLATINUM code of ProfileTierLevel. The brush, icon colour and
                // icon passed after it come from the upgrade when block. The trailing lambda is
                // the card's content.
                AILoyaltyExpandableCard(
                    stringResource(R.string.upgrade_tier_title),
                    listOf(
                        ProfileTierLevel.SILVER.code,
                        ProfileTierLevel.GOLD.code,
                        ProfileTierLevel.PLATINUM.code
                    ).contains(it.firstOrNull()?.to),
                    true, brushForDarkColorUpgrade, leftIconColorUpgrade, iconUpgrade,
                    AITypography.current.subTitleSN
                ) {
                    // A 32 dp gap comes before the TP half of the upgrade card content.
                    Spacer(modifier = Modifier.height(32.dp))
                    // The TP half of the upgrade card holds a status card for TP, a status card
                    // for STP, the TP criteria heading and rows, the TP tip and a separator. The
                    // children are 16 dp apart, with 16 dp of side padding and 8 dp of vertical
                    // padding.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        // The white background is applied through the modifier, and the border is
                        // a 1 dp aiGreyG100 stroke on the card's rounded shape.
                        Card(
                            modifier = Modifier.background(aiWhite),
                            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL),
                            border = BorderStroke(1.dp, aiGreyG100)
                        ) {
                            // The check compares the combined earned TP of both buckets with the
                            // sum of both partner targets. Example: 3,000 selected plus 2,500
                            // other against 5,000 + 2,000 gives 5,500 < 7,000, so the pending
                            // icon shows.
                            val isTierMaintained =
                                (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            // Both status cards share this heading label. The comparison computed
                            // just before it decides only the icon next to the label under the
                            // divider.
                            Text(
                                text = stringResource(R.string.status_qualifying_point),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                            // The Divider gets zero thickness and half of the available width.
                            Divider(
                                color = aiGreyOut,
                                thickness = 0.dp,
                                modifier = Modifier
                                    .fillMaxWidth(.5f)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // This row pairs the status icon with its label. The 16 dp bottom
                            // padding keeps the row off the card's lower edge.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                            ) {
                                // The check icon shows when the combined TP earned meets the
                                // combined TP target. Otherwise the pending icon shows.
                                Image(
                                    painter = if (isTierMaintained) painterResource(R.drawable.check_new_icon) else painterResource(
                                        R.drawable.pending_new_icon),
                                    contentDescription = ""
                                )
                                Text(
                                    text = stringResource(R.string.atp_from_selected_and_other_partners),
                                    style = AITypography.current.caption,
                                    color = aiTextBody
                                )
                            }
                        }
                        // The STP status card has the same layout as the TP card. Its check
                        // depends on the sum of the two STP buckets against the sum of their
                        // targets. Example: 40 selected plus 10 other against 30 + 30 gives 50 <
                        // 60, so the pending icon shows.
                        Card(
                            modifier = Modifier.background(aiWhite),
                            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL),
                            border = BorderStroke(1.dp, aiGreyG100)
                        ) {
                            // This is declared inside this Card's content lambda, so it does not
                            // clash with the TP card's value of the same name. Each value is
                            // scoped to its own card.
                            val isTierMaintained =
                                (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            // Unlike the TP status card, this card starts with a 16 dp spacer, and
                            // its gap after the divider is also 16 dp instead of 4 dp.
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                text = stringResource(R.string.status_qualifying_point),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                            Divider(
                                color = aiGreyOut,
                                thickness = 0.dp,
                                modifier = Modifier
                                    .fillMaxWidth(.5f)
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                modifier = Modifier
                                    .fillMaxWidth().padding(bottom = 16.dp)
                            ) {
                                Image(
                                    painter = if (isTierMaintained) painterResource(R.drawable.check_new_icon) else painterResource(
                                        R.drawable.pending_new_icon),
                                    contentDescription = ""
                                )
                                // The label next to the STP status icon uses stp_qualifying_point.
                                // The TP card's label uses atp_from_selected_and_other_partners.
                                Text(
                                    text = stringResource(R.string.stp_qualifying_point),
                                    style = AITypography.current.caption,
                                    color = aiTextBody,
                                )
                            }
                        }

                        // This adds 8 dp to the column's 16 dp spacing before the TP expiry note
                        // and the criteria heading.
                        Spacer(modifier = Modifier.height(8.dp))
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.points_expire),
                                style = AITypography.current.caption,
                                color = aiTextBody,
                                textAlign = TextAlign.Start
                            )
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.qualifying_criteria),
                                style = AITypography.current.subTitleSN,
                                color = aiTextHeading,
                                textAlign = TextAlign.Start
                            )
                        }

                        // The first TP criterion row covers the selected-partner target on its
                        // own.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Only the selected-partner bucket is compared with its own target.
                            // Example: 3,000 earned against 5,000 gives false and a pending icon,
                            // even when other partners have earned more than their share.
                            val isSelectedPartnerTargetMet =
                                    (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                            (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            // The 2 dp top padding moves the icon down to line up with the text
                            // beside it.
                            Image(
                                    painter = if (isSelectedPartnerTargetMet) painterResource(R.drawable.check_new_icon) else painterResource(
                                            R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // This shows the selected-partner target, not the earned amount. It
                            // shows 0 when there is no such award.
                            Text(
                                text = formatAmountWithCommas((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0).toString()),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            Text(
                                text = stringResource(R.string.tp_selected_partner),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }

                        // The second TP criterion row covers the combined target of both partner
                        // types.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // This is the same comparison as the status card's isTierMaintained.
                            // It is written out again because that value lives inside the status
                            // card's lambda and cannot be seen here.
                            Image(
                                painter = if ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // The sum of both targets is turned into a string before formatting.
                            // Example: 5,000 + 2,000 passes "7000" to formatAmountWithCommas.
                            // alignByBaseline lines this text up with the label beside it.
                            Text(
                                text = formatAmountWithCommas(
                                    ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                        (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)).toString()
                                ),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            // The label shares the baseline with the amount in larger type, so the
                            // two read as one line.
                            Text(
                                text = stringResource(R.string.tp_selected_and_other_partners),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }

                        // One of three TP tips is chosen. The success tip shows when each bucket
                        // reaches its own target. Otherwise, when the combined shortfall is zero
                        // or less, the remaining tip shows the selected-partner shortfall:
                        // selected 4,000 of 5,000 and other 3,500 of 2,000 give 7,000 − 7,500 =
                        // −500, so the tip names 1,000. In every other case the additional tip
                        // runs.
                        if ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                            (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                            (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                            (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                        ) {
                            // The tier name comes from upgradeTierText, which the first upgrade
                            // target sets.
                            TipCard(
                                painterResource(R.drawable.tip_success_icon),
                                stringResource(R.string.congratulations_text),
                                aiGreen600,
                                stringResource(R.string.tier_achieved_message, upgradeTierText),
                                aiGreen200,
                                aiGreenLightOne,
                                AITypography.current.caption
                            )
                        } else if ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                            (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                            ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)) <= 0
                        ) {
                            // The amount is the selected target minus the selected earned amount,
                            // passed to formatAmountWithCommas as an Int.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.tp_remaining_upgrade,
                                    formatAmountWithCommas(
                                        (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                                    )
                                )
                            )
                        } else {
                            // The message is built by joining resource strings: first the combined
                            // shortfall, then either the selected-partner shortfall with a suffix
                            // or the met text. Example: selected 3,000 of 5,000 and other 2,500 of
                            // 2,000 give a combined shortfall of 7,000 − 5,500 = 1,500 and a
                            // selected shortfall of 2,000, so both parts appear.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.tp_additional_upgrade,
                                    formatAmountWithCommas(
                                        (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                            (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                                (tpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0))
                                    )
                                ) + (if ((tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                        (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) > 0
                                ) {
                                    // This part is added only while the selected partner is short.
                                    // The same difference that was tested is formatted here.
                                    stringResource(
                                        R.string.tp_selected_remaining_upgrade,
                                        formatAmountWithCommas(
                                            (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                (tpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                                        )
                                    ) + stringResource(R.string.tp_selected_remaining_suffix)
                                } else {
                                    // This branch is reached when the selected partner has reached
                                    // its target but the combined total has not. Example: selected
                                    // 5,000 of 5,000 and other 1,000 of 2,000.
                                    stringResource(R.string.tp_selected_met_upgrade)
                                })
                            )
                        }

                        // The separator between the TP and STP halves has two dividers of equal
                        // weight, which fill the row on both sides of a fixed 38 by 30 dp pill.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        ) {
                            Divider(
                                modifier = Modifier.weight(0.5f),
                                color = aiGreyOut
                            )
                            // RoundedCornerShape(50) rounds each corner by half of the smaller
                            // side, so the 38 by 30 box becomes a capsule with a light grey fill.
                            Box(
                                modifier = Modifier
                                    .size(38.dp, 30.dp)
                                    .background(aiXXLightGray, RoundedCornerShape(50))
                            ) {
                                // The column fills the pill's width and centres the separator text
                                // across it.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // In the upgrade card the separator text is aiBlack. The
                                    // renewal card uses aiGreyG900.
                                    Text(
                                        text = stringResource(R.string.separator_text),
                                        color = aiBlack,
                                        style = AITypography.current.subTitleSN
                                    )
                                }
                            }
                            Divider(
                                modifier = Modifier.weight(0.5f),
                                color = aiGreyOut
                            )
                        }
                    }

                    // The STP half of the upgrade card follows the TP column in the card content
                    // and has its own 16 dp side padding.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        // The STP expiry note and criteria heading come before the two STP
                        // criteria rows.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.stp_points_expire),
                            style = AITypography.current.caption,
                            color = aiTextBody,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.stp_qualifying_criteria),
                            style = AITypography.current.subTitleSN,
                            color = aiTextHeading,
                            textAlign = TextAlign.Start
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        ) {
                            // The check shows when the selected-partner STP earned reaches its
                            // target. If both values are missing, both read as 0, and that counts
                            // as reached.
                            Image(
                                painter = if ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // This shows the selected-partner STP target, not the earned amount,
                            // on the same baseline as the label that follows.
                            Text(
                                text = formatAmountWithCommas((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0).toString()),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            // This finds the first upgrade target, in list order, that holds any
                            // STP award. Its start date feeds the label next to the
                            // selected-partner STP target. When no target has an STP award, the
                            // date is an empty string.
                            val stpUpgradePeriodStartDate = it.firstOrNull { target ->
                                target.awards?.filter { award -> award.code == "STP" }?.isNotEmpty() == true
                            }?.periodStartDate ?: ""
                            // When DateUtils.isDateBeforeTargetDate returns true for the start
                            // date, the label uses a fixed date literal. Otherwise it uses the
                            // start date reformatted from yyyy-MM-dd. Both go through the
                            // stp_selected_partner_since resource.
                            Text(
                                text = if (DateUtils.isDateBeforeTargetDate(stpUpgradePeriodStartDate)) {
                                    stringResource(R.string.stp_selected_partner_since, "3 Apr 2024")
                                } else {
                                    stringResource(
                                        R.string.stp_selected_partner_since,
                                        DateUtils.formatToDayMonthYearWithDatePrefix(stpUpgradePeriodStartDate, "yyyy-MM-dd")
                                    )
                                },
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }
                        // The combined STP row takes its icon from the summed earned amounts
                        // against the summed targets, and its text shows the summed target.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        ) {
                            Image(
                                painter = if ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // The summed STP target is turned into a string before formatting, the
                            // same way as the combined TP target.
                            Text(
                                text = formatAmountWithCommas(
                                    ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                        (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)).toString()
                                ),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            Text(
                                text = stringResource(R.string.stp_selected_and_other_partners),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }
                        // This adds 16 dp to the column's 4 dp spacing before the STP tip.
                        Spacer(modifier = Modifier.height(16.dp))

                        // The STP tip uses the same three-way choice as the TP tip, applied to the
                        // STP buckets, and its success text also names upgradeTierText. Example
                        // for the middle branch: selected 20 of 30 and other 40 of 20 give a
                        // combined shortfall of 50 − 60 = −10, so the tip shows the selected
                        // shortfall of 10.
                        if ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                            (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                            (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) >=
                            (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                        ) {
                            TipCard(
                                painterResource(R.drawable.tip_success_icon),
                                stringResource(R.string.congratulations_text),
                                aiGreen600,
                                stringResource(R.string.tier_achieved_message, upgradeTierText),
                                aiGreen200,
                                aiGreenLightOne,
                                AITypography.current.caption
                            )
                        } else if ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                            (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                            ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)) <= 0
                        ) {
                            // The middle branch passes the selected-partner STP shortfall through
                            // formatAmountWithCommas into stp_remaining_upgrade.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.stp_remaining_upgrade,
                                    formatAmountWithCommas(
                                        (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                                    )
                                )
                            )
                        } else {
                            // The combined shortfall goes into stp_additional. The ending is the
                            // selected-partner STP shortfall when the earned amount is below
                            // target, and a plain "." when it is not. Example: selected 30 of 30
                            // and other 5 of 20 give a shortfall of 15 and the "." ending.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.stp_additional,
                                    formatAmountWithCommas(
                                        (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                            (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) +
                                                (stpAmountOfOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0))
                                    )
                                ) + (if ((stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) <
                                        (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) {
                                    stringResource(
                                        R.string.stp_selected_remaining_upgrade,
                                        formatAmountWithCommas(
                                            (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                (stpAmountOfSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                                        )
                                    )
                                } else {
                                    "."
                                })
                            )
                        }
                        // A closing 16 dp gap comes after the STP tip inside the upgrade card.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }

        // For the rest of this block, `it` is the retention target list. The date lookups and the
        // by-date suffixes read its first element or its first target that carries STP awards.
        retentionTarget?.let {
            //RENEWAL TARGET
            if (it.isNotEmpty()) {
                // Here the second argument is negated. It is true unless the first retention
                // target's destination is the SILVER, GOLD or RED code of ProfileTierLevel, so the
                // rule differs from the upgrade card's SILVER, GOLD and PLATINUM test.
                AILoyaltyExpandableCard(
                    stringResource(R.string.renewal_tier_text),
                    !listOf(
                        ProfileTierLevel.SILVER.code,
                        ProfileTierLevel.GOLD.code,
                        ProfileTierLevel.RED.code,
                    ).contains(it.firstOrNull()?.to),
                    true,
                    brushForDarkColor,
                    leftIconColor,
                    icon,
                    AITypography.current.subTitleSN
                ) {
                    // In the TP half of the renewal card, the 32 dp top gap sits inside this
                    // column, and the column has side padding only, unlike the upgrade card's
                    // column.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    ) {
                        Spacer(modifier = Modifier.height(32.dp))
                        Card(
                            modifier = Modifier.background(aiWhite),
                            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL),
                            border = BorderStroke(1.dp, aiGreyG100)
                        ) {
                            // The renewal TP status check compares combined earned with combined
                            // target. Example: 2,000 plus 1,000 against 2,500 + 500 gives 3,000 ≥
                            // 3,000, so the check icon shows.
                            val isTierMaintained =
                                (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            Text(
                                text = stringResource(R.string.status_qualifying_point),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                            Divider(
                                color = aiGreyOut,
                                thickness = 0.dp,
                                modifier = Modifier
                                    .fillMaxWidth(.5f)
                            )
                            // Here the gap after the divider is 4 dp, the same as in the upgrade
                            // TP status card.
                            Spacer(modifier = Modifier.height(4.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                            ) {
                                Image(
                                    painter = if (isTierMaintained) painterResource(R.drawable.check_new_icon) else painterResource(
                                        R.drawable.pending_new_icon),
                                    contentDescription = ""
                                )
                                Text(
                                    text = stringResource(R.string.atp_from_selected_and_other_partners),
                                    style = AITypography.current.caption,
                                    color = aiTextBody
                                )
                            }
                        }
                        Card(
                            modifier = Modifier.background(aiWhite),
                            shape = RoundedCornerShape(Dimens.BORDER_RADIUS_SMALL),
                            border = BorderStroke(1.dp, aiGreyG100)
                        ) {
                            // The renewal STP status check applies the same sum rule to the STP
                            // buckets, and it drives only this card's icon.
                            val isTierMaintained =
                                (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            Text(
                                text = stringResource(R.string.status_qualifying_point),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                            Divider(
                                color = aiGreyOut,
                                thickness = 0.dp,
                                modifier = Modifier
                                    .fillMaxWidth(.5f)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                            ) {
                                Image(
                                    painter = if (isTierMaintained) painterResource(R.drawable.check_new_icon) else painterResource(
                                        R.drawable.pending_new_icon),
                                    contentDescription = ""
                                )
                                Text(
                                    text = stringResource(R.string.atp_from_selected_and_other_partners),
                                    style = AITypography.current.caption,
                                    color = aiTextBody
                                )
                            }
                        }

                        // This adds 8 dp to the column spacing before the TP expiry note and the
                        // criteria heading.
                        Spacer(modifier = Modifier.height(8.dp))
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.points_expire),
                                style = AITypography.current.caption,
                                color = aiTextBody,
                                textAlign = TextAlign.Start
                            )
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.qualifying_criteria),
                                style = AITypography.current.subTitleSN,
                                color = aiTextHeading,
                                textAlign = TextAlign.Start
                            )
                        }

                        // The renewal TP criteria rows mirror the upgrade rows but read the
                        // renewal buckets.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The check shows when the selected-partner renewal TP meets its own
                            // target, and missing values count as 0 on both sides.
                            Image(
                                painter = if ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // This shows the selected-partner renewal TP target formatted as a
                            // string. Unlike the combined row, this row's texts do not use
                            // baseline alignment.
                            Text(
                                text = formatAmountWithCommas((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0).toString()),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            Text(
                                text = stringResource(R.string.tp_selected_partner),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The icon takes the summed renewal TP earned against the summed
                            // targets, the same test as this section's status card.
                            Image(
                                painter = if ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // Example: targets of 2,500 and 500 give "3000" to
                            // formatAmountWithCommas.
                            Text(
                                text = formatAmountWithCommas(
                                    ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                        (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)).toString()
                                ),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            Text(
                                text = stringResource(R.string.tp_selected_and_other_partners),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }

                        // isEligibleCriteriaOne is worked out above from the current buckets on
                        // every composition. When either renewal criterion is met this whole TP
                        // tip block is skipped, and the success card appears under the STP
                        // section instead, because the STP check also accepts the flag.
                        if (!isEligibleCriteriaOne) {
                            if ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                                (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                            ) {
                                isEligibleCriteriaOne = true
                                // The success text names currentTierText, which comes from the
                                // first retention target's destination.
                                TipCard(
                                    painterResource(R.drawable.tip_success_icon),
                                    stringResource(R.string.congratulations_text),
                                    aiGreen600,
                                    stringResource(R.string.tier_achieved_message, currentTierText),
                                    aiGreen200,
                                    aiGreenLightOne,
                                    AITypography.current.caption
                                )
                            } else if ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)) <= 0
                            ) {
                                // This branch is reached when the combined TP shortfall is zero or
                                // less although the two-bucket test failed. The message is the
                                // selected-partner shortfall followed by a by-date suffix. The
                                // suffix is built from the first retention target's periodEndDate,
                                // reformatted from yyyy-MM-dd, and a missing end date is passed on
                                // as null.
                                TipCard(
                                    painterResource(R.drawable.tip_info_icon),
                                    stringResource(R.string.tip_title),
                                    aiLightBlue500,
                                    stringResource(
                                        R.string.tp_remaining_renewal,
                                        formatAmountWithCommas(
                                            (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)
                                        )
                                    ) + stringResource(
                                        R.string.by_date_text,
                                        DateUtils.formatToDayMonthYearWithDatePrefix(it.firstOrNull()?.periodEndDate, "yyyy-MM-dd")
                                    )
                                )
                            } else {
                                // This builds the same joined message as the upgrade tip, with
                                // renewal strings and a by-date suffix at the end. Example:
                                // selected 1,500 of 2,500 and other 200 of 500 give a combined
                                // shortfall of 3,000 − 1,700 = 1,300 and a selected shortfall of
                                // 1,000.
                                TipCard(
                                    painterResource(R.drawable.tip_info_icon),
                                    stringResource(R.string.tip_title),
                                    aiLightBlue500,
                                    stringResource(
                                        R.string.tp_additional_renewal,
                                        formatAmountWithCommas(
                                            (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                                (tpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                                    (tpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0))
                                        )
                                    ) + (if ((tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) > 0
                                    ) {
                                        // This part is added only while the selected-partner
                                        // renewal TP is below its target, and it formats that
                                        // difference.
                                        stringResource(
                                            R.string.tp_selected_remaining_renewal,
                                            formatAmountWithCommas(
                                                (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                    (tpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)
                                            )
                                        )
                                    } else {
                                        // This text is used when the selected partner has met its
                                        // own target, so only the combined shortfall and the date
                                        // remain in the message.
                                        stringResource(R.string.tp_selected_met_renewal)
                                    }) + stringResource(
                                        R.string.by_date_text,
                                        DateUtils.formatToDayMonthYearWithDatePrefix(it.firstOrNull()?.periodEndDate, "yyyy-MM-dd")
                                    )
                                )
                            }
                        }

                        // This is the same pill separator as in the upgrade card, dividing the
                        // renewal TP half from the STP half.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        ) {
                            Divider(
                                modifier = Modifier.weight(0.5f),
                                color = aiGreyOut
                            )
                            Box(
                                modifier = Modifier
                                    .size(38.dp, 30.dp)
                                    .background(aiXXLightGray, RoundedCornerShape(50))
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = stringResource(R.string.separator_text),
                                        color = aiGreyG900,
                                        style = AITypography.current.subTitleSN
                                    )
                                }
                            }
                            Divider(
                                modifier = Modifier.weight(0.5f),
                                color = aiGreyOut
                            )
                        }
                    }

                    // The STP half of the renewal card has 16 dp side padding, 8 dp vertical
                    // padding and 4 dp between children.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.stp_points_expire),
                            style = AITypography.current.caption,
                            color = aiTextBody,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.stp_qualifying_criteria),
                            style = AITypography.current.subTitleSN,
                            color = aiTextHeading,
                            textAlign = TextAlign.Start
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        ) {
                            // This is the selected-partner STP icon for renewal. Equal values
                            // count as reached, including the case where both are missing.
                            Image(
                                painter = if ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // This shows the selected-partner renewal STP target on the same
                            // baseline as the date label beside it.
                            Text(
                                text = formatAmountWithCommas((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0).toString()),
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            // Start date of the first renewal target that carries STP awards
                            val stpPeriodStartDate = it.firstOrNull { target ->
                                target.awards?.filter { award -> award.code == "STP" }?.isNotEmpty() == true
                            }?.periodStartDate ?: ""
                            // This uses the same fixed-date or formatted-date choice as the
                            // upgrade label, driven by the start date found just before it.
                            Text(
                                text = if (DateUtils.isDateBeforeTargetDate(stpPeriodStartDate)) {
                                    stringResource(R.string.stp_selected_partner_since, "3 Apr 2024")
                                } else {
                                    stringResource(
                                        R.string.stp_selected_partner_since,
                                        DateUtils.formatToDayMonthYearWithDatePrefix(stpPeriodStartDate, "yyyy-MM-dd")
                                    )
                                },
                                modifier = Modifier.alignByBaseline(),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }
                        // The combined STP renewal row sits 8 dp below the previous row.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                        ) {
                            // The icon takes the summed STP earned against the summed targets, the
                            // same test as the renewal STP status card.
                            Image(
                                painter = if ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                    (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                    (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) painterResource(R.drawable.check_new_icon) else painterResource(R.drawable.pending_new_icon),
                                contentDescription = "",
                                modifier = Modifier.padding(top = 2.dp)
                            )
                            // alignBy(FirstBaseline) aligns this row's texts on their first
                            // baselines, the same alignment that alignByBaseline gives in the
                            // other rows.
                            Text(
                                text = formatAmountWithCommas(
                                    ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                        (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)).toString()
                                ),
                                modifier = Modifier.alignBy(FirstBaseline),
                                color = aiTextHeading,
                                style = AITypography.current.subTitleSN
                            )
                            // This repeats the lookup behind stpPeriodStartDate because that value
                            // is scoped to the other Row's lambda. It picks the first retention
                            // target with any STP award, or an empty string.
                            val stpTotalPeriodStartDate = it.firstOrNull { target ->
                                target.awards?.filter { award -> award.code == "STP" }?.isNotEmpty() == true
                            }?.periodStartDate ?: ""
                            // When the date check returns true, the label has no date. Otherwise
                            // the _since resource gets the start date reformatted from yyyy-MM-dd.
                            Text(
                                text = if (DateUtils.isDateBeforeTargetDate(stpTotalPeriodStartDate)) {
                                    stringResource(R.string.stp_selected_and_other_partners)
                                } else {
                                    stringResource(
                                        R.string.stp_selected_and_other_partners_since,
                                        DateUtils.formatToDayMonthYearWithDatePrefix(stpTotalPeriodStartDate, "yyyy-MM-dd")
                                    )
                                },
                                modifier = Modifier.alignBy(FirstBaseline),
                                color = aiTextBody,
                                style = AITypography.current.caption
                            )
                        }
                        // This adds 16 dp to the 4 dp spacing before the renewal STP tip.
                        Spacer(modifier = Modifier.height(16.dp))

                        // isEligibleCriteriaOne was set before the layout from the renewal
                        // buckets, and an empty bucket counts as met because both sides default to
                        // 0. Example: retention awards with only STP, selected 10 of 30 and other
                        // 0 of 20, leave both TP buckets empty. Then 0 ≥ 0 holds twice, so the TP
                        // half is true and the success card shows here.
                        if (((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) >=
                                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)) ||
                            isEligibleCriteriaOne
                        ) {
                            // The flag is already true when the STP criterion is met, so the TP
                            // tip above is hidden as well, because that block only runs while the
                            // flag is false. Either renewal criterion alone is enough to show the
                            // renewal success card.
                            isEligibleCriteriaOne = true
                            // This success card uses currentTierText, the same text as the TP
                            // success card of the renewal section.
                            TipCard(
                                painterResource(R.drawable.tip_success_icon),
                                stringResource(R.string.congratulations_text),
                                aiGreen600,
                                stringResource(R.string.tier_achieved_message, currentTierText),
                                aiGreen200,
                                aiGreenLightOne,
                                AITypography.current.caption
                            )
                        } else if ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                            (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                            ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)) <= 0
                        ) {
                            // In this middle branch the combined STP shortfall is zero or less but
                            // the two-bucket test failed. The selected-partner shortfall goes to
                            // the resource as an Int, followed by the by-date suffix.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.stp_remaining_renewal,
                                    (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                        (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)
                                ) + stringResource(
                                    R.string.by_date_text,
                                    DateUtils.formatToDayMonthYearWithDatePrefix(it.firstOrNull()?.periodEndDate, "yyyy-MM-dd")
                                )
                            )
                        } else {
                            // The message joins three parts: the combined STP shortfall, then the
                            // selected shortfall when the earned amount is below target (or an
                            // empty string), then the by-date suffix. Example, with TP also short:
                            // selected 10 of 30 and other 5 of 20 give 50 − 15 = 35 and a selected
                            // shortfall of 20.
                            TipCard(
                                painterResource(R.drawable.tip_info_icon),
                                stringResource(R.string.tip_title),
                                aiLightBlue500,
                                stringResource(
                                    R.string.stp_additional,
                                    formatAmountWithCommas(
                                        (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) +
                                            (stpAmountOfOtherPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                            ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) +
                                                (stpAmountOfOtherPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0))
                                    )
                                ) + (if ((stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0) <
                                        (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0)
                                ) {
                                    // This part is added only when the selected-partner STP earned
                                    // is below its target.
                                    stringResource(
                                        R.string.stp_selected_remaining_renewal,
                                        formatAmountWithCommas(
                                            (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.targetAmount?.toInt() ?: 0) -
                                                (stpAmountOfSelectedPartnersRenewal.firstOrNull()?.amount?.toInt() ?: 0)
                                        )
                                    )
                                } else {
                                    ""
                                }) + stringResource(
                                    R.string.by_date_text,
                                    DateUtils.formatToDayMonthYearWithDatePrefix(it.firstOrNull()?.periodEndDate, "yyyy-MM-dd")
                                )
                            )
                        }
                        // A closing gap comes after the renewal STP tip, inside the card content.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
        // A final 24 dp gap comes after the last card, added to the column's 16 dp spacing.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
