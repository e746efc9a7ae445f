/*
 * Renders one trip as a Compose card, with smaller composables for its top strip and its expiry
 * notice. tripCard stacks the parts in this order: a header (customTripHeader when the custom data
 * has a title, otherwise addTripPlaceholder), a status badge, the trip details, a route strip, an
 * optional details row, and one action block. The action block is the boarding pass button,
 * expiryBanner, or the flight status and check-in row. A remembered showError flag is set when the
 * header or placeholder is tapped, and then chooses between a toast, CustomTripBottomSheet or a
 * loader; the toast branch also clears the isErrorTripApi flag on the passed MyTripState. While
 * isFlightStatusAvailable is true the card content is dimmed, most of its buttons are disabled,
 * and a loader is drawn over it.
 */
package app.ui.flight

import analytics.logEvent
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AIButton
import buttonstyles.AIButtonBorder
import buttonstyles.AIButtonColors
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardCheckInStatus
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGoldMildGradientEnd
import com.solvotia.airindia.ui.ui.theme.AiGoldMildGradientStart
import com.solvotia.airindia.ui.ui.theme.AiGray
import com.solvotia.airindia.ui.ui.theme.AiGreen
import com.solvotia.airindia.ui.ui.theme.AiGreyG100
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiOrange
import com.solvotia.airindia.ui.ui.theme.AiPink
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiRose
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiXLightGray
import images.DrawableImage
import images.UrlImage
import images.rememberImagePainter
import java.util.Locale
import loaders.Loader
import palette.OutlinedButtonAccent
import palette.OutlinedButtonContainer
import palette.OutlinedButtonContent
import palette.OutlinedButtonDisabledContent
import triptype.tripTypeLabel

/**
 * Shows either a pending-expiry warning with a confirm button, or a short status note. The warning
 * branch runs only when isCheckedIn and isExpired are both false. In that branch a blank
 * expirationDateTime hides both the warning text and the button, leaving only an empty padded row.
 * The other branch shows an info icon and two stacked strings chosen by isExpired. If isCheckedIn
 * and isExpired are both true, the expired strings win, because only isExpired is tested there.
 */
@Composable
fun expiryBanner(
    showButton: Boolean,
    isCheckedIn: Boolean,
    isExpired: Boolean,
    expirationDateTime: String,
    onConfirmBookingClick: () -> Unit,
) {
    val context = LocalContext.current
    // Both flags false is the only case that can show the warning and the button; either flag true
    // falls through to the status note.
    if (!isCheckedIn && !isExpired) {
        Row(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .height(IntrinsicSize.Min),
        ) {
            // isBlank treats a whitespace-only date the same as an empty one, so neither icon nor
            // text is drawn for it.
            if (!expirationDateTime.isBlank()) {
                Image(
                    painter = painterResource(R.drawable.ic_alert),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The message and the date are built into one annotated string, so they wrap as a
                // single paragraph. For a date string D the text reads: the expire message in the
                // regular span style, a space, D in the bold span style, and a closing period.
                Text(
                    text = buildAnnotatedString {
                        withStyle(AITypography.current.bodySmallSpanStyle) {
                            append(stringResource(R.string.expire_msg))
                        }
                        append(" ")
                        withStyle(AITypography.current.bodySmallBoldSpanStyle) {
                            append(expirationDateTime)
                        }
                        append(".")
                    },
                    color = AiTextBody,
                    lineHeight = 16.8.sp,
                )
            }
        }
        // The same blank test is repeated outside the Row, so the button disappears together with
        // the warning when no date is given.
        if (!expirationDateTime.isBlank()) {
            // The button stays visible but is enabled only while showButton is true; a click
            // simply forwards to onConfirmBookingClick.
            AIButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 6.dp)
                    .height(IntrinsicSize.Min),
                text = stringResource(R.string.confirm_booking),
                textStyle = AITypography.current.buttonMedium,
                enabled = showButton,
                onClick = { onConfirmBookingClick() },
            )
        }
    } else {
        Row(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .height(IntrinsicSize.Min),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Each of the two stacked strings is picked by isExpired alone: the first is drawn in
            // the bold style and the second in the regular small style.
            Column {
                Text(
                    text = stringResource(
                        if (isExpired) R.string.your_booking_has else R.string.your_booking_is,
                    ),
                    color = AiTextBody,
                    style = AITypography.current.bodySmallBold,
                )
                Text(
                    text = stringResource(
                        if (isExpired) R.string.has_expired else R.string.has_been_confirmed,
                    ),
                    color = AiTextBody,
                    style = AITypography.current.bodySmall2,
                )
            }
        }
    }
}

/**
 * Draws a 72 dp banner with rounded top corners: a cropped background image, a
 * white-to-transparent gradient from the left edge, and the trip name on one ellipsized line. The
 * image is loaded from customTripBackGroundImage. While it loads, or if it fails,
 * customTripThumbnail is used as the placeholder. R.drawable.trip_bg is used only when the
 * thumbnail argument is null. Only the image itself is given the click handler that calls
 * onEditClick.
 */
@Composable
fun customTripHeader(
    onEditClick: () -> Unit,
    customTripName: String,
    customTripBackGroundImage: String,
    customTripThumbnail: String? = "",
) {
    // Clipping the Box trims the cropped image to the rounded top corners of the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
    ) {
        UrlImage(
            model = customTripBackGroundImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = { onEditClick() }),
            placeholder = rememberImagePainter(customTripThumbnail ?: R.drawable.trip_bg),
            error = rememberImagePainter(customTripThumbnail ?: R.drawable.trip_bg),
            contentScale = ContentScale.Crop,
        )
        // The overlay is clipped to the same shape as the Box, and its horizontal gradient runs
        // from white at the start to transparent at the end, so the name sits over the white side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            AiWhite,
                            AiTransparent,
                        ),
                    ),
                ),
            verticalArrangement = Arrangement.Center,
        ) {
            // A single ellipsized line keeps a long name from growing the fixed 72 dp header.
            Text(
                text = customTripName,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AiTextHeadingDark,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AITypography.current.bodyLargeL,
            )
        }
    }
}

/**
 * Shows a centred strip with a rose-to-pink gradient, an add icon and the add-trip label; tapping
 * it calls onEditClick. Because clickable comes before padding in the modifier chain, the padded
 * area responds to taps as well. The padding is uneven on purpose: 14.5 dp at the top and 9.5 dp
 * at the bottom.
 */
@Composable
fun addTripPlaceholder(onEditClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(elevation = 6.dp, ambientColor = AiXLightGray, spotColor = AiXLightGray)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        AiRose,
                        AiPink,
                    ),
                ),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            )
            // Click without a ripple indication
            .composed {
                // Remembering the interaction source inside composed keeps one source per use of
                // this modifier across recompositions; passing a null indication draws no press
                // feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onEditClick() }
            }
            .padding(start = 30.dp, top = 14.5.dp, end = 30.dp, bottom = 9.5.dp),
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ContentScale.None draws the add icon at its own size, without scaling it.
            Image(
                painter = painterResource(R.drawable.add_icon),
                contentDescription = "",
                contentScale = ContentScale.None,
            )
            Text(
                text = stringResource(R.string.add_trip),
                color = AiTextHeadingDark,
                style = AITypography.current.bodyMedium,
            )
        }
    }
}

/**
 * Builds one trip card and handles the tap flow for its header. isFlightStatusAvailable sets the
 * content to half alpha, disables the details row and the flight status and check-in row buttons,
 * and overlays a loader. isPastTrip hides the pax count and the details row. The action block is
 * chosen by isBoardingPassAvailable first, then isExpiryBanner, then the check-in state.
 * customTripHeaderImage is passed to expiryBanner as its expiry date text.
 */
@Composable
fun tripCard(
    arrivalCityName: String,
    departureDate: String,
    tripType: String,
    paxCount: String,
    pnr: String,
    departureCode: String,
    arrivalCode: String,
    stopText: String,
    img: String,
    checkInStatus: MyTripCardCheckInStatus,
    customTripHeaderText: String? = null,
    ctdn: CustomTripDataNew? = null,
    onCustomTripEdit: (CustomTripDataNew) -> Unit = {},
    onExpiryConfirm: () -> Unit = {},
    onCheckIn: () -> Unit = {},
    onBoardingPass: () -> Unit = {},
    onFlightStatus: () -> Unit = {},
    onAddTrip: () -> Unit = {},
    isCheckInAvailable: Boolean = false,
    isBoardingPassAvailable: Boolean = false,
    isFlightStatusAvailable: Boolean = false,
    isPastTrip: Boolean = false,
    customTrips: List<CustomTripDataNew>? = null,
    uiState: MyTripState,
    onAddTripClick: () -> Unit = {},
    isExpiryBanner: Boolean = false,
    isExpired: Boolean = false,
    isCompleted: Boolean = false,
    customTripHeaderImage: String? = null,
    onCheckInSupport: () -> Unit = {},
) {
    // A Context is needed by the Toast that is raised in the body of this function, below the card
    // layout.
    val context = LocalContext.current
    // Set by a tap on the header or placeholder. It decides below whether a toast, the bottom
    // sheet or nothing is shown, and is cleared by the toast or the sheet callbacks.
    var showError by remember { mutableStateOf(false) }

    // The Box centres the loader over the card column whenever isFlightStatusAvailable is set.
    Box(contentAlignment = Alignment.Center) {
        // The half alpha is chained through then only when isFlightStatusAvailable is true;
        // otherwise an empty Modifier leaves the card fully opaque.
        Column(
            modifier = Modifier
                .shadow(elevation = 6.dp, ambientColor = AiXLightGray, spotColor = AiXLightGray)
                .background(AiWhite, RoundedCornerShape(8.dp))
                .then(if (isFlightStatusAvailable) Modifier.alpha(0.5f) else Modifier),
            verticalArrangement = Arrangement.Center,
        ) {
            // The safe-call chain makes a null ctdn count as null-or-empty, so a missing ctdn
            // shows the placeholder instead of the header.
            if (!ctdn?.customTitle.isNullOrEmpty()) {
                // Both header variants share this tap logic. With no custom trips it first calls
                // onAddTripClick. In every case it then sets showError, which the end of tripCard
                // reads to decide what to show, and logs the click.
                customTripHeader(
                    onEditClick = {
                        if (customTrips.isNullOrEmpty()) {
                            // A null or empty list leaves the bottom sheet with nothing to offer,
                            // so the sheet branch below is skipped; if trip data is still loading,
                            // the loader branch runs instead.
                            onAddTripClick()
                        }
                        showError = true
                        logEvent("My Trips", "My Trip Personalisation - Click", null, null)
                    },
                    customTripName = ctdn?.customTitle ?: "",
                    customTripBackGroundImage = ctdn?.thumbnailImageLocalPath ?: "",
                    customTripThumbnail = ctdn?.thumbnailImageUrl ?: "",
                )
            } else {
                // This handler is identical to the header handler above; keep the two in step if
                // the tap flow changes.
                addTripPlaceholder(
                    onEditClick = {
                        if (customTrips.isNullOrEmpty()) {
                            onAddTripClick()
                        }
                        showError = true
                        logEvent("My Trips", "My Trip Personalisation - Click", null, null)
                    },
                )
            }

            // Status badge pushed to the end of the row
            Row {
                Spacer(modifier = Modifier.weight(1f))
                // The label is picked in order: expired without a boarding pass, then expiry
                // banner without a boarding pass, and otherwise the caller's customTripHeaderText,
                // which may be null. For example, isExpired and isExpiryBanner true with
                // isBoardingPassAvailable false gives the first string. With
                // isBoardingPassAvailable true, both tests fail and the caller's text is used.
                val statusLabel = if (isExpired && !isBoardingPassAvailable) {
                    stringResource(R.string.your_booking_is)
                } else if (isExpiryBanner && !isBoardingPassAvailable) {
                    // This string is looked up by a literal integer resource id instead of an
                    // R.string name.
                    stringResource(2131886362)
                } else {
                    customTripHeaderText
                }
                // A null or empty label drops the whole badge, including the completed-check-in
                // icon.
                if (!statusLabel.isNullOrEmpty()) {
                    // The gold gradient is used only for a pending expiry, meaning isExpiryBanner
                    // is true and isExpired is false; every other case gets a solid colour.
                    val badgeBackground = if (isExpiryBanner && !isExpired) {
                        // The shape rounds only the bottom-start corner, because the other corner
                        // sizes are zero by default. The badge therefore stays square where it
                        // meets the card's top-right edge.
                        Modifier.background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    AiGoldMildGradientStart,
                                    AiGoldMildGradientEnd,
                                ),
                            ),
                            shape = RoundedCornerShape(topEnd = 0.dp, bottomStart = 8.dp),
                        )
                    } else {
                        // isExpired forces orange. Otherwise the check-in state decides: AVAILABLE
                        // gives orange, COMPLETED gives green, and NOT_STARTED or any other value
                        // gives light grey.
                        val badgeColor = if (isExpired) {
                            AiOrange
                        } else {
                            when (checkInStatus.checkInStatus) {
                                TripCardCheckInStateEnum.AVAILABLE -> AiOrange
                                TripCardCheckInStateEnum.NOT_STARTED -> AiGreyG100
                                TripCardCheckInStateEnum.COMPLETED -> AiGreen
                                else -> AiGreyG100
                            }
                        }
                        Modifier.background(badgeColor, RoundedCornerShape(topEnd = 0.dp, bottomStart = 8.dp))
                    }
                    // badgeBackground is already a Modifier, so the padding is chained after the
                    // background and the padded area is coloured too.
                    Row(
                        modifier = badgeBackground.padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The text is white when the trip is expired, or when check-in has moved
                        // past NOT_STARTED and no expiry banner is shown; in every other case it
                        // uses the dark heading colour. For example, NOT_STARTED and not expired
                        // gives dark text on grey. isExpiryBanner true and not expired gives dark
                        // text on the gold gradient.
                        Text(
                            text = statusLabel.uppercase(Locale.ROOT),
                            color = if (isExpired) {
                                AiWhite
                            } else if (checkInStatus.checkInStatus != TripCardCheckInStateEnum.NOT_STARTED && !isExpiryBanner) {
                                AiWhite
                            } else {
                                AiTextHeadingDark
                            },
                            style = AITypography.current.overLineN,
                        )
                        // A COMPLETED check-in adds a 12 dp icon after the label; the icon is
                        // given as a literal integer id.
                        if (TripCardCheckInStateEnum.COMPLETED == checkInStatus.checkInStatus) {
                            DrawableImage(
                                model = 2131231617,
                                contentDescription = "",
                                modifier = Modifier.size(12.dp),
                            )
                        }
                    }
                }
            }

            // The body is inset by 16 dp on each side, while the header and badge above it span
            // the full card width.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(12.dp))
                Row {
                    // The destination image is cropped into a 60 dp circle, with trip_bg shown
                    // while it loads and if it fails.
                    UrlImage(
                        model = img,
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.CenterVertically)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.trip_bg),
                        error = painterResource(R.drawable.trip_bg),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        // Uppercasing with Locale.ROOT keeps the result independent of the device
                        // language; the codes and the stop text below use the same rule.
                        Text(
                            text = arrivalCityName.uppercase(Locale.ROOT),
                            color = AiTextPrimaryRed,
                            style = AITypography.current.subTitleM,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Row {
                            // departureDate is formatted by DateUtils with the two patterns shown;
                            // a null result from DateUtils leaves the date text empty.
                            Text(
                                text = DateUtils.convertTimestampToString(
                                    departureDate,
                                    "E, dd MMM",
                                    "yyyyMMddHHmmss",
                                ) ?: "",
                                color = AiGray,
                                style = AITypography.current.bodyS,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The same drawable id, drawn 2 dp wide, serves as the separator
                            // between the date, the trip type and the pax count.
                            DrawableImage(
                                model = 2131231940,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(2.dp)
                                    .align(Alignment.CenterVertically),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // tripTypeLabel receives the current Context and the raw tripType
                            // string, and its result is shown as is.
                            Text(
                                text = tripTypeLabel(LocalContext.current, tripType),
                                color = AiGray,
                                style = AITypography.current.bodyS,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            DrawableImage(
                                model = 2131231940,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(2.dp)
                                    .align(Alignment.CenterVertically),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Past trips drop the pax icon and count, but the separator and spacer
                            // before them stay in place.
                            if (!isPastTrip) {
                                DrawableImage(
                                    model = 2131231860,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.CenterVertically),
                                )
                                Text(
                                    text = paxCount,
                                    color = AiGray,
                                    style = AITypography.current.bodyS,
                                )
                            }
                        }
                        Row {
                            Text(
                                text = stringResource(R.string.flight),
                                modifier = Modifier.padding(end = 4.dp),
                                color = AiGray,
                                style = AITypography.current.subTitleM,
                            )
                            Text(
                                text = pnr,
                                color = AiTextHeadingDark,
                                style = AITypography.current.subTitleSN,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))

                // Route: departure, stops and arrival
                Row(
                    modifier = Modifier
                        .background(AiGreyG50, RoundedCornerShape(8.dp))
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = departureCode.uppercase(Locale.ROOT),
                        color = AiTextHeadingDark,
                        style = AITypography.current.subTitleSWide1,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The two weight(1f) drawables split the remaining width equally, so the stop
                    // pill stays centred between the two codes whatever their lengths.
                    DrawableImage(
                        model = 2131231658,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .background(AiWhite, RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Text(
                            text = stopText.uppercase(Locale.ROOT),
                            color = AiTextHeading,
                            style = AITypography.current.overLineN,
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    DrawableImage(
                        model = 2131231658,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = arrivalCode.uppercase(Locale.ROOT),
                        color = AiTextHeadingDark,
                        style = AITypography.current.subTitleSWide1,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))

                // Past trips skip the details row and the spacer that follows it.
                if (!isPastTrip) {
                    // The border is applied before clickable and the padding after it, so the
                    // whole bordered, padded row responds to taps. A tap calls onExpiryConfirm,
                    // and clicking is turned off while isFlightStatusAvailable is true.
                    Row(
                        modifier = Modifier
                            .border(1.dp, AiGreyG100, RoundedCornerShape(8.dp))
                            .clickable(enabled = !isFlightStatusAvailable, onClick = { onExpiryConfirm() })
                            .background(AiWhite, RoundedCornerShape(8.dp))
                            .padding(start = 15.dp, top = 12.dp, end = 15.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        DrawableImage(
                            model = 2131231672,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.view_more_detail),
                            color = AiTextHeadingDark,
                            style = AITypography.current.subTitleMN,
                        )
                        // The weight(1f) spacer pushes the trailing icon to the far end of the
                        // row, where it is tinted red through a ColorFilter.
                        Spacer(modifier = Modifier.weight(1f))
                        DrawableImage(
                            model = 2131231629,
                            contentDescription = "",
                            modifier = Modifier.size(12.dp),
                            colorFilter = ColorFilter.tint(AiRedR500),
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Exactly one action block is shown, tested in this order: boarding pass, then
                // expiry banner, then the check-in row. For example, isBoardingPassAvailable and
                // isExpiryBanner both true shows only the boarding pass button.
                if (isBoardingPassAvailable) {
                    // This button is always enabled, even while isFlightStatusAvailable dims the
                    // card, and its click goes straight to onBoardingPass without logging.
                    AIButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 2.dp, vertical = 12.dp)
                            .height(IntrinsicSize.Min),
                        buttonColors = AIButtonColors(
                            OutlinedButtonAccent,
                            ButtonDefaults.buttonColors(
                                containerColor = OutlinedButtonContainer,
                                contentColor = OutlinedButtonContent,
                                disabledContainerColor = OutlinedButtonContainer,
                                disabledContentColor = OutlinedButtonDisabledContent,
                            ),
                        ),
                        text = stringResource(2131886349),
                        buttonBorder = AIButtonBorder(border = BorderStroke(1.dp, AiRedR500)),
                        textStyle = AITypography.current.buttonSmall,
                        enabled = true,
                        onClick = { onBoardingPass() },
                    )
                } else if (isExpiryBanner) {
                    // showButton is the inverse of isFlightStatusAvailable, and isCompleted is
                    // passed as the checked-in flag. A null customTripHeaderImage becomes an empty
                    // date, which in the pending branch of expiryBanner hides both the warning and
                    // the button.
                    expiryBanner(
                        showButton = !isFlightStatusAvailable,
                        isCheckedIn = isCompleted,
                        isExpired = isExpired,
                        expirationDateTime = customTripHeaderImage ?: "",
                        onConfirmBookingClick = onCheckInSupport,
                    )
                } else {
                    // Every button in this row takes weight(1f), so whichever of the three appear
                    // share the width equally.
                    Row {
                        // Flight status appears for every state except NOT_STARTED. With
                        // NOT_STARTED none of the three conditions match, so the row stays empty
                        // apart from its spacing.
                        if (checkInStatus.checkInStatus != TripCardCheckInStateEnum.NOT_STARTED) {
                            AIButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 2.dp, vertical = 12.dp)
                                    .height(IntrinsicSize.Min),
                                buttonColors = AIButtonColors(
                                    OutlinedButtonAccent,
                                    ButtonDefaults.buttonColors(
                                        containerColor = OutlinedButtonContainer,
                                        contentColor = OutlinedButtonContent,
                                        disabledContainerColor = OutlinedButtonContainer,
                                        disabledContentColor = OutlinedButtonDisabledContent,
                                    ),
                                ),
                                text = stringResource(2131886995),
                                buttonBorder = AIButtonBorder(border = BorderStroke(1.dp, AiRedR500)),
                                textStyle = AITypography.current.buttonSmall,
                                enabled = !isFlightStatusAvailable,
                                onClick = {
                                    logEvent("My Trips", "Flight Status", null, null)
                                    onFlightStatus()
                                },
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        // The second boarding pass button needs isCheckInAvailable together with a
                        // COMPLETED or OVER_NOT_ARRIVED_PARTIALLY_CHECKED_IN state; it logs the
                        // click before calling onBoardingPass.
                        if (isCheckInAvailable &&
                            (checkInStatus.checkInStatus == TripCardCheckInStateEnum.COMPLETED ||
                                checkInStatus.checkInStatus == TripCardCheckInStateEnum.OVER_NOT_ARRIVED_PARTIALLY_CHECKED_IN)
                        ) {
                            AIButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 2.dp, vertical = 12.dp)
                                    .height(IntrinsicSize.Min),
                                buttonColors = AIButtonColors(
                                    OutlinedButtonAccent,
                                    ButtonDefaults.buttonColors(
                                        containerColor = OutlinedButtonContainer,
                                        contentColor = OutlinedButtonContent,
                                        disabledContainerColor = OutlinedButtonContainer,
                                        disabledContentColor = OutlinedButtonDisabledContent,
                                    ),
                                ),
                                text = stringResource(2131886340),
                                buttonBorder = AIButtonBorder(border = BorderStroke(1.dp, AiRedR500)),
                                textStyle = AITypography.current.buttonSmall,
                                enabled = !isFlightStatusAvailable,
                                onClick = {
                                    logEvent("My Trips", "My Trip - Boarding Pass", null, null)
                                    onBoardingPass()
                                },
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        // Check-in appears only for AVAILABLE and uses the default AIButton
                        // colours instead of the outlined ones. For example, AVAILABLE with
                        // isCheckInAvailable true shows flight status and check-in but no boarding
                        // pass, because that button needs a completed state.
                        if (checkInStatus.checkInStatus == TripCardCheckInStateEnum.AVAILABLE) {
                            AIButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 2.dp, vertical = 12.dp)
                                    .height(IntrinsicSize.Min),
                                text = stringResource(R.string.check_in),
                                textStyle = AITypography.current.buttonSmall,
                                enabled = !isFlightStatusAvailable,
                                onClick = {
                                    logEvent("My Trips", "Check-In", null, null)
                                    onCheckIn()
                                },
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // The loader is placed after the column inside the centred Box, so it is drawn on top of
        // the dimmed card.
        if (isFlightStatusAvailable) {
            Loader(isLoading = true)
        }
    }

    // These branches run on every recomposition, after the card layout. A header tap while an API
    // error is flagged shows a short toast, clears isErrorTripApi and resets showError, so the
    // next pass skips this branch. If both an error and custom trips are present, the toast wins
    // over the sheet.
    if (uiState.isErrorTripApi && showError) {
        Toast.makeText(context, R.string.check_in_error, Toast.LENGTH_SHORT).show()
        // The flag is written directly on the passed uiState object, so any other holder of that
        // same MyTripState instance sees it cleared as well.
        uiState.isErrorTripApi = false
        showError = false
    } else if (showError && !customTrips.isNullOrEmpty()) {
        // The sheet needs both a prior tap (showError) and a non-empty trip list. Both lambdas
        // clear showError; the first also passes the selected trip to onCustomTripEdit.
        CustomTripBottomSheet(
            customTrips,
            ctdn,
            arrivalCityName,
            uiState,
            { selected ->
                onCustomTripEdit(selected)
                // Resetting the flag after the edit callback removes the sheet on the next
                // recomposition.
                showError = false
            },
            { showError = false },
        )
    } else if (customTrips.isNullOrEmpty() && uiState.isTripDataLoading) {
        // This loader does not depend on showError: with no custom trips and trip data still
        // loading, it shows without any tap.
        Loader(isLoading = true)
    }
}
