/*
 * Shows a loyalty member's tier benefits. TierBenefitsScreen finds the benefits entry whose tier
 * name matches the member's club tier. It drops items whose value is "false" and passes the
 * booking-and-journey and at-airport lists to MajorAttractions. MajorAttractions renders each
 * item's HTML description through HtmlContent, which hosts a WebView. If the state holds no tier
 * benefits at all, a no-data view replaces the card and the comparison button. The button does not
 * navigate itself: it hands a route back to the caller.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.shape.RoundedCornerShape
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.core.models.TierBenefits
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiLightRed
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.NoDataView

/**
 * A composable view that renders HTML content within a [WebView].
 *
 *
 * This function processes raw HTML content and displays it in the app. The web view is configured
 * to disable scrollbars and handle rich text formatting within the HTML.
 *
 */
@Composable
fun HtmlContent(htmlContent: String) {
    // Wraps the fragment in a full HTML document whose inline style sets a font loaded from the
    // app's asset folder, a 12px size and a grey text colour. The fragment is inserted as is, so
    // its own tags and inline styles can override these body rules.
    val htmlData =
        "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/nunitosans_regular.ttf\")}  body {font-family: MyFont;}body {font-size: 12px;}body {color: #494E5C; text-decoration: none;}</style></head><body>$htmlContent</body></html>"

    // The page is loaded only inside factory, which Compose runs when the view is first created.
    // With no update block, a recomposition with a different htmlContent keeps showing the first
    // page.
    AndroidView(factory = { context ->
        WebView(context).apply {
            // Colour int 0 is fully transparent ARGB, so the white card behind the web view shows
            // through instead of the WebView's default background.
            setBackgroundColor(0)
            // Scrollbars are hidden because the view sits inside a Compose column and is sized to
            // its content width, not scrolled on its own.
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Long presses are not handled and are turned off on the web view
            setOnLongClickListener { false }
            isLongClickable = false
            // Together with the listener that returns false and isLongClickable, this keeps a long
            // press from vibrating the device.
            isHapticFeedbackEnabled = false
            // Base and history URLs are null, so relative paths inside the fragment have nothing
            // to resolve against. The font is referenced by an absolute asset URL in the style
            // block.
            loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }
    }, modifier = Modifier.fillMaxWidth())
}

/**
 * Composable function representing the Major Attractions section.
 *
 * This function displays a section with a list of attractions (e.g., "Bookings and Journey" or "At Airport").
 * It shows the attraction's description with an icon and lists the major attractions.
 * Except for the at-airport section, it displays an important note at the bottom.
 *
 * [bookingJourneyList] Optional list of attractions related to bookings and journeys.
 * [atAirportList] Optional list of attractions related to airport services.
 * [itemIcon] The icon used for each item in the list.
 * [attractionTitle] The title of the attractions section (e.g., "Bookings and Journey", "At Airport").
 * [noteText] Text for an important note displayed at the bottom of the section.
 *
 */
@Composable
private fun MajorAttractions(
    itemIcon: Painter,
    attractionTitle: String,
    noteText: String,
    bookingJourneyList: List<TierBenefits.TierBenefitsItem.Benefits.BookingJourney?>? = null,
    atAirportList: List<TierBenefits.TierBenefitsItem.Benefits.AtAirport?>? = null
) {
    // The section title is centred and cut to one line with an ellipsis, so a long translated
    // title never pushes the rows down.
    Text(
        text = attractionTitle,
        modifier = Modifier.fillMaxWidth(),
        color = aiGrayG900,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AITypography.current.subTitleM
    )
    // The booking list takes precedence. If a caller passed both lists, only the booking items
    // would render; each call in this file passes exactly one. Null items fall through to the else
    // branch and produce no row.
    Column(modifier = Modifier.fillMaxWidth()) {
        (bookingJourneyList ?: atAirportList)?.forEach { item ->
            when (item) {
                is TierBenefits.TierBenefitsItem.Benefits.BookingJourney -> Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every row uses the same caller-supplied icon, with 5dp of space before the
                    // HTML text.
                    Image(
                        painter = itemIcon,
                        contentDescription = stringResource(R.string.accessibility_icon),
                        modifier = Modifier.padding(end = 5.dp)
                    )
                    // A null description becomes an empty string, so the row still shows its icon
                    // next to an empty web view.
                    HtmlContent(htmlContent = item.description ?: "")
                }

                is TierBenefits.TierBenefitsItem.Benefits.AtAirport -> Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = itemIcon,
                        contentDescription = stringResource(R.string.accessibility_icon),
                        modifier = Modifier.padding(end = 5.dp)
                    )
                    // Same row layout as the booking branch; a change to one branch usually needs
                    // the same change here.
                    HtmlContent(htmlContent = item.description ?: "")
                }

                else -> {}
            }
        }
    }
    // The note is chosen by comparing the title text, not by which list was passed. The
    // booking-and-journey title gets the note; the at-airport title gets none. Renaming either
    // string resource keeps this working, but passing a different title string for the airport
    // section would show the note.
    if (attractionTitle != stringResource(id = R.string.title_at_airport)) {
        // Background is applied before padding, so the light red fills the 10dp padded area around
        // the note text.
        Box(modifier = Modifier
            .background(aiLightRed)
            .padding(10.dp)) {
            Text(
                text = noteText,
                modifier = Modifier.fillMaxWidth(),
                color = aiTextLabel,
                textAlign = TextAlign.Start,
                style = AITypography.current.bodyXSmall
            )
        }
    }
}

/**
 *
 * @param uiState Tier benefits of target tier member is looking for
 * @param clubTier Current tier id which user is holding
 * @param itemIcon Icon to show for a point item
 * @param onTierComparisonClicked An action to execute when user click on tier comparison CTA
 */
@Composable
fun TierBenefitsScreen(
    uiState: LoyaltyLandingUiState,
    clubTier: String,
    itemIcon: Painter,
    onTierComparisonClicked: (LoyaltyRoute) -> Unit,
) {
    // Takes the first entry whose upper-cased tierName equals the name ProfileTierLevel gives for
    // clubTier; a null tierName compares as an empty string. The filter keeps every item whose
    // value is not the exact string "false", including null items and null values. For example,
    // values "true", "false" and null keep the first and third.
    val bookingAndJourneyList = uiState.tierBenefits.find { benefits ->
        benefits.tierName?.uppercase() ?: "" == ProfileTierLevel.getTierName(clubTier)
    }?.benefits?.booking_journey?.filter { it?.value != "false" }

    // Repeats the lookup from the booking list; the two matching rules must stay identical or the
    // sections could come from different tiers.
    val atAirportList = uiState.tierBenefits.find { benefits ->
        benefits.tierName?.uppercase() ?: "" == ProfileTierLevel.getTierName(clubTier)
    }?.benefits?.at_airport?.filter { it?.value != "false" }

    // This tests the whole benefits list, not the matched entry. If entries exist but none matches
    // the tier, both lists are null and the card shows only its title, with the button still
    // below.
    if (uiState.tierBenefits.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.wrapContentHeight()) {
                Spacer(modifier = Modifier.height(16.dp))
                // The card gets a rounded 1dp grey border; its inner Box paints the white surface.
                Card(
                    modifier = Modifier
                        .background(aiTransparent),
                    shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
                    border = BorderStroke(1.dp, aiGreyG100)
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(aiWhite)) {
                        // The leading 24dp spacer plus the 24dp arrangement gap puts the title
                        // 48dp below the card's top edge.
                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp)
                        ) {
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = stringResource(R.string.tier_summary_title),
                                modifier = Modifier.fillMaxWidth(),
                                color = aiRed500,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AITypography.current.subTitleSWide
                            )
                            // The 8dp spacer always occupies a slot. With both sections present,
                            // the gap between them is 16 + 8 + 16 = 40dp. It stays even when one
                            // section is missing.
                            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                if (!bookingAndJourneyList.isNullOrEmpty()) {
                                    MajorAttractions(
                                        itemIcon = itemIcon,
                                        attractionTitle = stringResource(id = R.string.title_booking_and_journey),
                                        noteText = stringResource(id = R.string.content_attraction_processing_30_days),
                                        bookingJourneyList = bookingAndJourneyList
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                if (!atAirportList.isNullOrEmpty()) {
                                    MajorAttractions(
                                        itemIcon = itemIcon,
                                        attractionTitle = stringResource(id = R.string.title_at_airport),
                                        noteText = stringResource(id = R.string.content_attraction_processing_1_month),
                                        atAirportList = atAirportList
                                    )
                                }
                            }
                            // As at the top, the trailing spacer plus the 24dp gap leaves 48dp
                            // under the last section.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
            // The click only reports TIER_COMPARISON to the caller, which owns navigation.
            Button(
                onClick = {
                    onTierComparisonClicked(LoyaltyRoute.TIER_COMPARISON)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = aiWhite
                ),
                border = BorderStroke(1.dp, aiRedR500)
            ) {
                // The explicit text colour overrides the white content colour set in the button
                // colours, so the label renders in red.
                Text(
                    stringResource(R.string.view_tier_comparisons),
                    color = aiRedR500,
                    style = AITypography.current.subTitleM
                )
            }
            Spacer(modifier = Modifier.height(48.dp))
        }
    } else {
        // Shown only when the state's benefits list is empty, using the no-records title, message
        // and error-state drawable.
        NoDataView(stringResource(id = R.string.no_records_title),
            stringResource(id = R.string.no_records_message_message),
            R.drawable.ic_error_state)
    }
}
