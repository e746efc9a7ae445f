/*
 * Builds a swipeable pager of loyalty club cards from the member's tier records, and reports a tap
 * on a card as a navigation to tier benefits. ClubCardSlider picks at most two cards. For each
 * page it chooses the background, logos, text colour and next-level text from the card's level
 * code, then draws the member's name, membership number and validity. NameDisplay puts the name on
 * one line, or on two clipped lines when it does not fit. getUpgradePointsNeededForClubCard turns
 * the standard tier's upgrade target into the label sent with a tap. The card-state variables are
 * shared by all pages and are rewritten each time a page composes.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.components

import analytics.trackLinkClick
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiSmoky
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import designsystem.AIText
import designsystem.AITextMode
import java.util.Locale
import kotlin.math.abs

/**
 * Derives the card list during composition, so the filtering reruns whenever this function
 * recomposes. A page appears only if at least one card is chosen; with none, the outer Box stays
 * empty.
 */
@Composable
fun ClubCardSlider(
    modifier: Modifier = Modifier,
    pagerPaddingValues: PaddingValues = PaddingValues(horizontal = 30.dp),
    imageCornerRadius: Dp = 16.dp,
    listItems: List<MyTiersData.ResponsePayload.TierData?>,
    onItemClick: (LoyaltyRoute, Map<String, String>?) -> Unit,
    uiState: LoyaltyLandingUiState,
    firstName: String,
    lastName: String
) {
    // Per-page card state, filled in while each pager page is composed
    var currentTierLevelCode: String?
    var clubPoints: Int
    // These variables live outside the pager content, so every page writes to the same copies.
    // Reads later in one page's body see what that page just assigned. Lambdas that run
    // afterwards, such as the click handler, see whatever the most recently composed page left.
    var textColor: Color
    var flyReturnsLogo: Painter
    // Starts as the silver next-level text. The platinum branch below never reassigns it, so a
    // platinum page keeps this value or the one left by the page composed before it.
    var nextLevel = stringResource(R.string.next_level_silver)
    var tierBackground: Painter
    var tierLogo: Painter

    // Tier records of the main type; only the first one becomes the primary card. Null entries
    // drop out because their tierType compares as null against a non-null string.
    val filterListTier = listItems.filter { it?.tierType == stringResource(R.string.tier_type) }
    var filterStandardTempTiers: List<MyTiersData.ResponsePayload.TierData?> = ArrayList()
    // An on-demand primary card pulls in a second card: a standard record of the other tier type.
    // Otherwise no second card is added, and the primary may instead take a later expiry date.
    if (filterListTier.firstOrNull()?.category == stringResource(R.string.on_demand)) {
        filterStandardTempTiers = listItems.filter {
            it?.tierType == stringResource(R.string.tier_type_2) && it.category == stringResource(R.string.standard)}
    } else {
        // Records of the benefits type that are at the same level as the primary card.
        val filterStandardBenefits = listItems.filter {
            it?.tierType == stringResource(R.string.tier_type_1) && it.level == filterListTier.firstOrNull()?.level
        }
        if (filterStandardBenefits.isNotEmpty()) {
            // Compares the dates as plain strings. This orders yyyy-MM-dd values by time because
            // year, month and day are fixed width, so the later benefit date replaces the card's
            // date.
            if ((filterStandardBenefits.firstOrNull()?.validityEndDate
                    ?: "") > filterListTier.firstOrNull()?.validityEndDate.toString()
            ) {
                // Writes into the record object itself. The extended date therefore shows on the
                // card's validity line below and is seen by anything else holding that record.
                filterListTier.firstOrNull()?.validityEndDate =
                    filterStandardBenefits.firstOrNull()?.validityEndDate ?: ""
            }
        }
    }

    // Holds at most two cards: the primary first, then the on-demand companion. Page 0 is
    // therefore always the primary card.
    val clubCardsList = ArrayList<MyTiersData.ResponsePayload.TierData>()
    if (filterListTier.isNotEmpty()) {
        filterListTier.firstOrNull()?.let { clubCardsList.add(it) }
    }
    if (filterStandardTempTiers.isNotEmpty()) {
        filterStandardTempTiers.firstOrNull()?.let { clubCardsList.add(it) }
    }


    val context = LocalContext.current

    val pageCount = clubCardsList.size
    val pagerState = rememberPagerState(pageCount = { pageCount })
    // Sent as the next-tier value for on-demand cards in place of an upgrade label.
    val complimentaryText = stringResource(R.string.tier).uppercase()
    Box(modifier = modifier) {
        if (clubCardsList.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = pagerPaddingValues
                ) { page ->
                    // Pages away from the centre are drawn smaller
                    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                    // Worked example: on page 0 with an offset fraction of 0.2, page 1 has offset
                    // -0.8 and shrinks to 0.85, while page 0 (offset 0.2) stays at full size. The
                    // size changes in a step at half a page rather than blending gradually.
                    val scaleFactor =
                        if (abs(pageOffset) < .5f) 1f else .85f
                    // Uses the same rule as the horizontal factor, so cards scale evenly in both
                    // directions.
                    val scaleFactorV2 =
                        if (abs(pageOffset) < .5f) 1f else .85f
                    // Sets the shared level code. The validity row and the tier label below also
                    // read it while this page composes.
                    currentTierLevelCode = clubCardsList[page].level
                    // A local val, so each page's click handler keeps its own tier name even
                    // though the other state is shared.
                    val clubTier: String

                    // Level codes other than red, silver and gold, including null, fall to the
                    // platinum style.
                    when (currentTierLevelCode) {
                        ProfileTierLevel.RED.code -> {
                            tierBackground = painterResource(id = R.drawable.new_learn_more_red)
                            // Points come from the first membership's first award, not from the
                            // card, so every page shows the same value. A missing or non-numeric
                            // amount gives 0.
                            clubPoints =
                                uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toIntOrNull()
                                    ?: 0
                            clubTier = stringResource(R.string.red_tier)
                            tierLogo = painterResource(id = R.drawable.red_symbol)
                            textColor = AiWhite
                            flyReturnsLogo = painterResource(id = R.drawable.ai_logo)
                            nextLevel = stringResource(R.string.next_level_silver)
                        }

                        ProfileTierLevel.SILVER.code -> {
                            tierBackground = painterResource(id = R.drawable.new_learn_more_silver)
                            clubPoints =
                                uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toIntOrNull()
                                    ?: 0
                            clubTier = stringResource(R.string.silver_tier)
                            tierLogo = painterResource(id = R.drawable.silver_symbol)
                            textColor = AiBlack
                            flyReturnsLogo = painterResource(id = R.drawable.upgardtion_club_card_white)
                            nextLevel = stringResource(R.string.next_level_gold)
                        }

                        ProfileTierLevel.GOLD.code -> {
                            tierBackground = painterResource(id = R.drawable.new_learn_more_gold)
                            clubPoints =
                                uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toIntOrNull()
                                    ?: 0
                            clubTier = stringResource(R.string.gold_tier)
                            tierLogo = painterResource(id = R.drawable.gold_symbol)
                            textColor = AiWhite
                            flyReturnsLogo = painterResource(id = R.drawable.ai_logo)
                            nextLevel = stringResource(R.string.next_level_platinum)
                        }

                        else -> {
                            tierBackground = painterResource(id = R.drawable.new_learn_more_black)
                            clubPoints =
                                uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount?.toIntOrNull()
                                    ?: 0
                            clubTier = stringResource(R.string.platinum_tier)
                            // The platinum style reuses the gold symbol.
                            tierLogo = painterResource(id = R.drawable.gold_symbol)
                            textColor = AiWhite
                            flyReturnsLogo = painterResource(id = R.drawable.icon_flying_returns)
                        }
                    }
                    // Copies the shared nextLevel now, because the click lambda runs later, after
                    // other pages may have overwritten the variable.
                    val pageNextLevel = nextLevel
                    Box(
                        modifier = Modifier
                            .graphicsLayer {
                                scaleX = scaleFactor
                                scaleY = scaleFactorV2
                            }
                            .background(
                                color = AiTransparent,
                                shape = RoundedCornerShape(imageCornerRadius)
                            )
                            .clickable {
                                // Logs the tap for analytics before handing navigation to the
                                // caller.
                                trackLinkClick("Loyalty Home", "Loyalty Home Tier Benefits", null, null)
                                // clubPoints is read from the shared variable at click time; it
                                // matches every page because each branch computes it from the same
                                // membership amount. nextTier is the upgrade label unless this
                                // page's card has category ON_DEMAND, in which case it is the
                                // uppercased tier word.
                                onItemClick(
                                    LoyaltyRoute.TIER_BENEFITS,
                                    mapOf(
                                        "current-tier" to clubTier.uppercase(Locale.getDefault()),
                                        "points" to clubPoints.toString(),
                                        "nextTier" to if (clubCardsList.getOrNull(page)?.category != "ON_DEMAND") getUpgradePointsNeededForClubCard(
                                            uiState, pageNextLevel, clubTier
                                        ) else complimentaryText
                                    )
                                )
                            }
                            .fillMaxSize()
                    ) {
                        // FillBounds stretches the card art to the box without keeping its aspect
                        // ratio.
                        Image(
                            painter = tierBackground,
                            contentDescription = stringResource(R.string.club_card),
                            modifier = Modifier
                                .matchParentSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.TopCenter)
                                .padding(bottom = 24.dp)
                        ) {
                            // Upper block, aligned to the end edge: tier symbol, name, membership
                            // number, then validity.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                Image(
                                    painter = tierLogo,
                                    contentDescription = stringResource(R.string.tier_logo),
                                    modifier = Modifier,
                                    contentScale = ContentScale.Fit
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                NameDisplay(
                                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                                    firstName = firstName,
                                    lastName = lastName,
                                    textColor = textColor
                                )
                                // Shows the membership number from the first membership entry, or
                                // blank when there is none.
                                AIText(
                                    text = uiState.membershipDetails.firstOrNull()?.membershipId ?: "",
                                    color = textColor,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = AITypography.current.clubCardNewTextLarge,
                                    mode = AITextMode.Regular
                                )
                                // Red cards hide the validity row and keep a 16 dp gap in its
                                // place, so the block keeps a similar height.
                                if (currentTierLevelCode != ProfileTierLevel.RED.code) {
                                    Row(verticalAlignment = Alignment.Bottom) {
                                        AIText(
                                            text = stringResource(R.string.valid_thru),
                                            modifier = Modifier.alignByBaseline(),
                                            color = textColor,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = AITypography.current.clubCardNewTextSmall,
                                            mode = AITextMode.Regular
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                        // Each page shows its own card's validity; the first
                                        // card's may already have been extended above. The
                                        // format turns "2025-03-31" into "03/25".
                                        AIText(
                                            text = DateUtils.isoFormatToDayMonthYear(
                                                clubCardsList.getOrNull(page)?.validityEndDate ?: "",
                                                "yyyy-MM-dd",
                                                "MM/yy"
                                            ),
                                            modifier = Modifier.alignByBaseline(),
                                            color = textColor,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = AITypography.current.clubCardNewTextLarge,
                                            mode = AITextMode.Regular
                                        )
                                    }
                                } else {
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                            // Fills the rest of the card and pins the logo and tier label to its
                            // bottom.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.BottomStart
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    Image(
                                        painter = flyReturnsLogo,
                                        contentDescription = stringResource(R.string.flying_returns_logo),
                                        modifier = Modifier,
                                        contentScale = ContentScale.Fit
                                    )
                                    // Picks the tier label from the same level code as the card
                                    // style. Silver uses the smoky colour; every other level uses
                                    // white.
                                    AIText(
                                        text = when (currentTierLevelCode) {
                                            ProfileTierLevel.RED.code -> stringResource(R.string.red_tier_label)
                                            ProfileTierLevel.SILVER.code -> stringResource(R.string.silver_tier_label)
                                            ProfileTierLevel.GOLD.code -> stringResource(R.string.gold_tier_label)
                                            else -> stringResource(R.string.platinum_tier_label)
                                        },
                                        color = if (currentTierLevelCode == ProfileTierLevel.SILVER.code) AiSmoky else AiWhite,
                                        style = AITypography.current.clubCardTextSmallExtraBold,
                                        mode = AITextMode.Regular
                                    )
                                }
                                Spacer(modifier = Modifier.height(48.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows "first last" on one line when it fits the available width. Otherwise it shows the first
 * and last names on separate lines, and any part that is too wide on its own goes through
 * ExtensionFunctions.clipTextToWidth. All text is aligned to the end edge. The default style is
 * read from the theme.
 */
@Composable
fun NameDisplay(
    modifier: Modifier,
    firstName: String,
    lastName: String,
    textColor: Color,
    textStyle: TextStyle = AITypography.current.clubCardNewTextLarge,
) {
    // Example: "Ann" and "Lee" give "Ann Lee". An empty first name leaves a leading space.
    val fullName = "$firstName $lastName"

    val textMeasurer = rememberTextMeasurer()
    // BoxWithConstraints exposes the incoming size limits, so the measurements below use the space
    // the text will actually get.
    BoxWithConstraints(modifier = modifier) {
        // Measure the full text
        val measuredText = textMeasurer.measure(
            text = fullName,
            style = textStyle,
            softWrap = false,
            constraints = constraints
        )

        // Measurement runs with soft wrap off, so an over-wide name reports a width overflow
        // instead of wrapping onto a second line.
        if (!measuredText.didOverflowWidth) {
            // Full name fits
            AIText(
                text = fullName,
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                color = textColor,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle,
                mode = AITextMode.Regular
            )
        } else {
            // Check individual parts
            val firstMeasured = textMeasurer.measure(
                text = firstName, style = textStyle,
                softWrap = false,
                constraints = constraints
            )
            // Each part is measured on its own, so a long first name does not force the last name
            // to be clipped.
            val lastMeasured = textMeasurer.measure(
                text = lastName, style = textStyle,
                softWrap = false,
                constraints = constraints
            )
            // The pixel width limit handed to the clipping helper.
            val maxWidthPx = constraints.maxWidth.toFloat()

            // Parts that fit on their own are kept whole.
            val firstDisplay = if (firstMeasured.didOverflowWidth) {
                ExtensionFunctions.clipTextToWidth(textStyle, firstName, textMeasurer, maxWidthPx)
            } else firstName

            val lastDisplay = if (lastMeasured.didOverflowWidth) {
                ExtensionFunctions.clipTextToWidth(textStyle, lastName, textMeasurer, maxWidthPx)
            } else lastName

            // Show them vertically
            Column(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                horizontalAlignment = Alignment.End
            ) {
                AIText(
                    text = firstDisplay,
                    color = textColor,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                    mode = AITextMode.Regular
                )
                AIText(
                    text = lastDisplay,
                    color = textColor,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                    mode = AITextMode.Regular
                )
            }
        }
    }
}

/**
 * Builds the next-tier label sent with a card tap: the points still needed for an upgrade, taken
 * from the standard tier's targets and joined with the uppercased next level. Returns an empty
 * string when the tier name is "The Maharaja Club". A null state still yields a label, just with
 * no number in it.
 */
fun getUpgradePointsNeededForClubCard(
    uiState: LoyaltyLandingUiState?,
    nextLevel: String,
    clubTier: String
): String {
    val myTiersData = uiState?.tiersDetails
    // Only records with type "tier" and tierType "STANDARD" count; null records drop out.
    val filteredTempTiers = myTiersData?.filter { it?.type == "tier" && it.tierType == "STANDARD" }
    var upgradeTargetAmountNeeded = ""
    var upgradePointsNeeded = ""
    // Each matching record that has a TP award overwrites the result, so the last such record
    // decides the number.
    filteredTempTiers?.forEach { targetList ->
        val filterTargetAwards = targetList?.targets?.filter {
            it.subType == "UPGRADE"
        }
        // Collects the TP awards from all UPGRADE targets of this record, in target order; only
        // the first one is used.
        var upgradeSubList = ArrayList<MyTiersData.ResponsePayload.TierData.Target.Award>()
        filterTargetAwards?.forEach {
            it.awards?.let { data ->
                upgradeSubList.addAll(data.filter { item -> item.code == "TP" })
            }
        }

        // Example: an amount of "1200" and a targetAmount of "5000" give 3800. If either amount is
        // null, the number stays empty.
        upgradeSubList.firstOrNull()?.let { upgradePoints ->
            val currentAmount = upgradePoints.amount?.toInt()
            val pointsNeeded = currentAmount?.let { amount ->
                upgradePoints.targetAmount?.let { it.toInt() - amount }
            }

            upgradePointsNeeded = pointsNeeded?.toString() ?: ""

        }
    }
    // Compares against a fixed name, whereas clubTier comes from a string resource. For any other
    // tier the label is built even when no points were found, giving "+ TIER POINTS TO THE "
    // followed by the next level.
    if (clubTier != "The Maharaja Club") {
        upgradeTargetAmountNeeded =
            "+$upgradePointsNeeded TIER POINTS TO THE ${nextLevel.uppercase()}"

    }
    // Empty only when the tier name matched that club name.
    return upgradeTargetAmountNeeded
}
