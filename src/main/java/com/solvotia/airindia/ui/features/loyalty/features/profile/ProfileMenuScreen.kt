/*
 * Builds the loyalty profile menu: a tier-themed header with avatar initials, name and membership
 * number, followed by tappable cards that lead to the profile sub-screens. ProfileMenuScreen reads
 * only the first membership entry from the landing UI state and derives the display strings and
 * the tier-specific images and colours from it, each cached with remember. ProfileMenuItem draws
 * one equal-height card and is used for every menu entry. On entry the screen hides the shared
 * toolbar through updateBaseUIState and draws its own TopBar over the header background instead.
 */
package com.solvotia.airindia.ui.features.loyalty.features.profile

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.material3.Text
import topbar.TopBar

/**
 * Draws one menu card with an icon above a title of up to two lines. The card fills its parent's
 * height, so the parent Row must bound that height; the Rows below use IntrinsicSize.Max for this.
 */
@Composable
fun ProfileMenuItem(
    modifier: Modifier,
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    iconColor: Color,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = modifier
            .fillMaxHeight()
            // Click without ripple indication
            .composed {
                // composed is needed because remember is composable and cannot be called in a
                // plain modifier chain; it keeps one interaction source per card across
                // recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = iconColor
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A weight with fill = false lets the title take at most the height left under the
            // icon without being stretched, so a long title is cut to two lines with an ellipsis
            // instead of growing the card.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                color = aiBlack,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AITypography.current.subtitle_m_n
            )
        }
    }
}

@Composable
fun ProfileMenuScreen(
    onBackClick: (LoyaltyRoute) -> Unit,
    uiState: LoyaltyLandingUiState,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    loyaltyInternalNavigation: (LoyaltyRoute) -> Unit,
    openMinorEnrollmentScreen: () -> Unit,
) {
    OnPageLoadEvent("Loyalty Edit Profile")
    // Only the first entry of membershipDetails is shown; with an empty list details is null, and
    // every value below falls back to null or an empty string.
    val details = remember(uiState.membershipDetails) {
        uiState.membershipDetails.firstOrNull()
    }
    val tierLevel =
        remember(details) { details?.mainTier?.level }
    val individual = remember(details) { details?.individual }
    val romanizedName = remember(individual) {
        individual?.identity?.name?.romanized
    }

    // Builds two-letter initials from the first characters of the first and last names, for
    // example first name "ab" and last name "cd" give "AC"; a missing part adds nothing, so both
    // missing give an empty string.
    val initials = remember(romanizedName) {
        (romanizedName?.firstName?.firstOrNull()?.toString()?.uppercase() ?: "") +
                (romanizedName?.lastName?.firstOrNull()?.toString()?.uppercase() ?: "")
    }

    // Shows the full first name and only the last name's initial, both upper-cased: "ab" and "cd"
    // give "AB C". With both names missing the result is a single space.
    val fullName = remember(romanizedName) {
        (romanizedName?.firstName?.uppercase() ?: "") + " " +
                (romanizedName?.lastName?.firstOrNull()?.toString()?.uppercase() ?: "")
    }
    // An empty ID leads the membership Text below to show nothing at all, label included, because
    // it checks isBlank.
    val membershipId = remember(details) { details?.membershipId ?: "" }

    // The tier-dependent images and colours are keyed on tierLevel only, so they are looked up
    // again only when the tier changes. A null tier is passed straight to ProfileTierLevel.
    val backgroundRes = remember(tierLevel) {
        ProfileTierLevel.getResource(
            tierLevel,
            ProfileTierLevel.ResourceType.BACKGROUND
        )
    }
    val avatarBackgroundDrawable = remember(tierLevel) {
        ProfileTierLevel.getResource(
            tierLevel,
            ProfileTierLevel.ResourceType.AVATAR_BACKGROUND
        )
    }

    val avatarTextColor = remember(tierLevel) {
        ProfileTierLevel.getColor(
            tierLevel,
            ProfileTierLevel.ColorType.AVATAR_TEXT_COLOR
        )
    }

    val tintColor = remember(tierLevel) {
        ProfileTierLevel.getColor(
            tierLevel,
            ProfileTierLevel.ColorType.ICON_TINT_COLOR
        )
    }
    // Keyed on membershipDetails, so it is computed again whenever the membership details load or
    // change.
    val showMinor = remember(uiState.membershipDetails) { mutableStateOf(LoyaltyUtils.checkMinorIsEnabled(uiState.membershipDetails)) }
    // Keyed on Unit, so it runs once when the screen enters composition, using the baseUIState it
    // had then. It hides the shared toolbar and makes the top bar transparent so the header image
    // can show behind this screen's own TopBar.
    LaunchedEffect(Unit) {
        updateBaseUIState(
            baseUIState.copy(
                toolbarVisibility = false,
                topBarBackgroundColor = aiTransparent
            )
        )
    }

    // System back and the TopBar arrow both call onBackClick with PROFILE, so the two behave the
    // same.
    BackHandler {
        onBackClick(LoyaltyRoute.PROFILE)
    }

    Column(modifier = Modifier.fillMaxSize()) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // matchParentSize sizes the background to the Box after the header Column has been
            // measured, so the image never sets the header height; Crop fills that area without
            // distortion.
            Image(
                painter = painterResource(id = backgroundRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize(),
                contentScale = ContentScale.Crop
            )

            // With the shared toolbar hidden, the header reaches under the status bar, so the
            // padding keeps the TopBar and texts below it while the background still fills behind
            // it.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
            ) {
                TopBar(
                    navigationIcon = R.drawable.ic_arrow_back,
                    navigationIconTint = aiWhite,
                    onNavigationClick = { onBackClick(LoyaltyRoute.PROFILE) },
                    backgroundColor = aiTransparent,
                    showDivider = false
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The avatar is a square one fifth of the header width. The initials Text
                    // after it is drawn on top, centred by the Box's contentAlignment.
                    Image(
                        painter = painterResource(id = avatarBackgroundDrawable),
                        contentDescription = stringResource(R.string.avatar_background_description),
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth(0.2f)
                            .aspectRatio(1f)
                    )
                    Text(
                        text = initials,
                        modifier = Modifier.fillMaxWidth(),
                        color = avatarTextColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AITypography.current.h6
                    )
                }
                // Only the first name is shown in full; see fullName above.
                Text(
                    text = fullName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = aiWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.h6
                )

                // Membership ID
                Text(
                    text = if (membershipId.isBlank()) "" else "${
                        stringResource(R.string.loyalty_membership_no)
                    } $membershipId",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    color = aiWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.subtitle_m
                )

                Spacer(modifier = Modifier.height(23.dp))
            }
        }

        // IntrinsicSize.Max gives the row the height of its tallest card, and each card's
        // fillMaxHeight then stretches the other to match, so two titles of different lengths
        // still give equal cards.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 24.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            ProfileMenuItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.personal_details,
                iconRes = R.drawable.icon_outline_person,
                iconColor = tintColor,
                onClick = { loyaltyInternalNavigation(LoyaltyRoute.PERSONAL_DETAILS) }
            )

            Spacer(modifier = Modifier.width(16.dp))

            ProfileMenuItem(
                modifier = Modifier.weight(1f),
                titleRes = R.string.preferences,
                iconRes = R.drawable.icon_outline_preferences,
                iconColor = tintColor,
                onClick = { loyaltyInternalNavigation(LoyaltyRoute.PREFERENCES) }
            )
        }

        // Same layout as the first row, so a card here has the same width as each card above.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 8.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            // If showMinor is true, the minor card and its gap take the left half, and the
            // trailing weighted Spacer holds the right half empty. If it is false, the row holds
            // only that Spacer and takes no visible height apart from its top padding.
            if (showMinor.value) {
                ProfileMenuItem(
                    modifier = Modifier.weight(1f),
                    titleRes = R.string.minor_flying,
                    iconRes = R.drawable.icon_outline_people_group,
                    iconColor = tintColor,
                    onClick = openMinorEnrollmentScreen
                )

                Spacer(modifier = Modifier.width(16.dp))
            }

            // Always present, so a single minor card never stretches across the full row width.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
