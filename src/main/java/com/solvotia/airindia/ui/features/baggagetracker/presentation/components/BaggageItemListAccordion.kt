/*
 * Shows tracked bags grouped by passenger. BaggageItemListAccordion builds one
 * BaggageTrackerAccordion per passenger and fills each body through a caller-supplied listItem
 * slot, one call per tag that converts to a BaggageTrackerTag. The accordion keeps its own
 * expanded flag, rotates a chevron and animates its size, and composes the body only while
 * expanded. A passenger with no tags cannot be expanded and shows a toast instead. BaggageListItem
 * runs a suspend callback when it enters composition, using a freshly built request. On click it
 * either forwards a request with the row index or shows a toast, depending on the tag's valid
 * status.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import app.ui.lottie.LottieAnimation
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getFullName
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.toBaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPaxDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDBData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiG100
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey100
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.iconDefault
import androidx.compose.material3.Icon
import kotlinx.coroutines.CoroutineScope

/**
 * Lays out the per-passenger accordions and leaves how each bag row is drawn to listItem. The slot
 * receives the padding modifier to apply, the converted tag, the raw tag data and the tag's
 * position in passenger.tags.
 */
@Composable
internal fun BaggageItemListAccordion(
    passengers: List<BaggageTrackerPnrPaxDBData>,
    listItem:
        @Composable
        (modifier: Modifier, baggageItem: BaggageTrackerTag, tagDbData: BaggageTrackerPnrTagDBData, index: Int) -> Unit,
) {
    // Captured so the toss-up toast in the toggle callback can resolve a string and be created
    // outside composition.
    val context = LocalContext.current
    // Remembered across recompositions. It lets a new toast cancel the one it holds
    // before showing, so rapid taps don't queue several toasts.
    var errorToast: Toast? by remember { mutableStateOf(null) }

    // Keyed on Unit, so it is set up once for this composable's lifetime. On dispose it cancels
    // any toast still held, so the no-tags message does not stay on screen after the list goes
    // away.
    DisposableEffect(Unit) {
        onDispose {
            errorToast?.cancel()
        }
    }

    // parentIndex is used only to decide which accordion starts open.
    passengers.forEachIndexed { parentIndex, passenger ->
        Column(
            modifier = Modifier.fillMaxWidth().background(aiGreyG50, RectangleShape),
        ) {
            // isBodyEmpty blocks expansion for a passenger without tags, and this callback then
            // explains why. Only the first passenger starts expanded, and only if it has tags. For
            // example, with tag counts [0, 2], nothing starts open.
            BaggageTrackerAccordion(
                accordionTitle = passenger.getFullName(),
                isBodyEmpty = passenger.tags.isEmpty(),
                onExpansionToggle = {
                    if (passenger.tags.isEmpty()) {
                        // Cancels the previous toast before replacing the reference, so repeated
                        // taps replace the message instead of queueing it.
                        errorToast?.cancel()
                        errorToast =
                            Toast.makeText(
                                context,
                                context.getString(R.string.baggage_no_tags_available),
                                Toast.LENGTH_SHORT,
                            )
                        // The toggle callback runs on every header or chevron tap, but it acts
                        // only when the passenger has no tags.
                        errorToast?.show()
                    }
                },
                accordionBody = {
                    // Sub-items
                    passenger.tags.forEachIndexed { index, childItem ->
                        val lastPadding = if (index == passenger.tags.lastIndex) {
                            // The last tag gets a 14.dp bottom inset to separate it from the card
                            // edge, while earlier tags get 4.dp. With three tags, only index 2
                            // gets the larger gap.
                            Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 14.dp)
                        } else {
                            Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                        }

                        // The conversion can yield null, and such tags are skipped. index still
                        // counts positions in passenger.tags, so the indices passed to listItem
                        // can have gaps.
                        var bagTag = childItem.toBaggageTrackerTag()
                        bagTag?.let {
                            listItem(
                                lastPadding,
                                it,
                                childItem,
                                index,
                            )
                        }
                    }
                },
                isInitiallyExpanded = parentIndex == 0 && passenger.tags.isNotEmpty(),
            )
        }
    }
}

/**
 * Draws one bag as a card with its tag label, location and status, and routes clicks by status.
 * refreshRequest is called fresh each time a request is needed, both in the launch effect and on
 * click.
 */
@Composable
internal fun BaggageListItem(
    modifier: Modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 4.dp),
    currentIndex: Int,
    baggageTrackerUITag: BaggageTrackerTag,
    onBaggageItemClicked: (GetBagTagDetailsRequest, Int) -> Unit,
    launchedEffect: suspend CoroutineScope.(GetBagTagDetailsRequest) -> Unit,
    refreshRequest: () -> GetBagTagDetailsRequest,
) {
    val context = LocalContext.current
    // Keyed on Unit, so it starts once each time this row enters composition and is not restarted
    // when the tag data changes. The accordion composes its body only while expanded, so
    // collapsing and re-expanding runs this again.
    LaunchedEffect(Unit) {
        launchedEffect(refreshRequest.invoke())
    }

    Card(
        modifier =
            modifier
                .composed {
                    // composed is needed because remember is called inside the modifier chain. A
                    // null indication removes the press ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Clicks go to the caller for every status except INVALID and LOADING.
                        // INVALID shows a toast, and LOADING falls through both branches and does
                        // nothing.
                        if (baggageTrackerUITag.validStatus != BaggageTrackerTagValidStatus.INVALID &&
                            baggageTrackerUITag.validStatus != BaggageTrackerTagValidStatus.LOADING
                        ) {
                            onBaggageItemClicked(refreshRequest.invoke(), currentIndex)
                        } else if (baggageTrackerUITag.validStatus == BaggageTrackerTagValidStatus.INVALID) {
                            // Shows the tag's own statusText when present, otherwise the generic
                            // invalid-tag string. This toast is not stored, unlike the
                            // accordion's.
                            Toast.makeText(
                                context,
                                baggageTrackerUITag.statusText
                                    ?: context.getString(
                                        R.string.status_invalid_tag,
                                    ),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                },
        colors =
            CardDefaults.cardColors(
                containerColor = aiWhite,
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border =
            BorderStroke(
                1.dp,
                aiG100,
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left text column and right status box share the row width 0.6 to 0.4. The arrow box
            // sits after them at its natural size.
            Column(
                modifier =
                    Modifier
                        .weight(0.6f)
                        .padding(top = 12.dp, bottom = 12.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.padding(start = 16.dp))
                    Image(
                        painterResource(id = com.solvotia.airindia.R.drawable.icon_baggage),
                        contentDescription = null,
                        modifier = Modifier.size(width = 17.dp, height = 12.dp),
                    )
                    // Both the row index and the tag value are formatted through one string
                    // resource, so their order and wording come from that resource.
                    Text(
                        text = stringResource(R.string.baggage_tag_number_with_index, currentIndex, baggageTrackerUITag.tag),
                        modifier = Modifier.weight(1f).padding(start = 2.dp),
                        color = iconDefault,
                        style = AITypography.current.subTitleSN,
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.padding(start = 16.dp))
                    Image(
                        painterResource(id = R.drawable.ic_location),
                        contentDescription = null,
                        modifier = Modifier.size(width = 17.dp, height = 12.dp),
                    )
                    // Text is tinted with the default colour when statusText exists and with grey
                    // otherwise, even though statusText itself is not shown here.
                    Text(
                        text =
                            when {
                                // "--" appears only when both city and code are null. If just one
                                // is null, an empty string takes its place in the connector
                                // format. For example, city "Delhi" with no code still uses the
                                // format, with "" for the code.
                                baggageTrackerUITag.airportCity == null && baggageTrackerUITag.airportCode == null -> "--"
                                else ->
                                    stringResource(
                                        R.string.format_connector_string_with_space,
                                        baggageTrackerUITag.airportCity ?: "",
                                        baggageTrackerUITag.airportCode ?: "",
                                    )
                            },
                        modifier = Modifier.weight(1f).padding(start = 2.dp),
                        color = if (baggageTrackerUITag.statusText != null) iconDefault else aiGrey49,
                        style = AITypography.current.subTitleSN,
                    )
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier.weight(0.4f),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // VALID shows statusText as a chip only if it is non-null, otherwise nothing.
                // INVALID and UNKNOWN show fixed localised labels. Any other status, including
                // LOADING, shows the progress animation.
                when (baggageTrackerUITag.validStatus) {
                    BaggageTrackerTagValidStatus.VALID -> {
                        baggageTrackerUITag.statusText?.let { TextCard(it) }
                    }

                    BaggageTrackerTagValidStatus.INVALID -> {
                        TextCard(stringResource(R.string.invalid))
                    }

                    BaggageTrackerTagValidStatus.UNKNOWN -> {
                        TextCard(stringResource(R.string.unknown))
                    }

                    else -> {
                        LottieAnimation(
                            rawRes = R.raw.lottie_login_progress_loader,
                        )
                    }
                }
                // This zero-size spacer carries only end padding inside the Box, where children
                // overlap rather than stack.
                Spacer(
                    modifier =
                        Modifier
                            .padding(
                                end = 10.dp,
                            ),
                )
            }
            // A trailing arrow drawn for every status, including ones whose tap does nothing.
            Box(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .padding(end = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * A card with a clickable header (optional icon, title, optional subtitle, rotating chevron) and a
 * body composed only while expanded. onExpansionToggle receives the expanded flag after any
 * change. When isBodyEmpty is true the flag is left unchanged but the callback still fires.
 */
@Composable
fun BaggageTrackerAccordion(
    accordionTitle: String,
    @DrawableRes accordiontitleIcon: Int? = null,
    accordiontitleColor: Color = aiTextHeading,
    accordionSubTitle: String? = null,
    isBodyEmpty: Boolean = false,
    onExpansionToggle: (Boolean) -> Unit = {},
    accordionBody: @Composable () -> Unit,
    isInitiallyExpanded: Boolean = false,
) {
    // isInitiallyExpanded is read only when the state is first remembered. Later changes to that
    // argument do not open or close an accordion already shown.
    var expandedState by remember { mutableStateOf(isInitiallyExpanded) }
    // Animates the chevron between 0 and 180 degrees, so it points up while expanded.
    val rotationState: Float by animateFloatAsState(
        targetValue = if (expandedState) 180f else 0f,
        label = "",
    )
    // animateContentSize animates the height change when the body is added or removed, over 300
    // ms. The two shadows with different colours are layered to form the card's outline.
    Card(
        modifier =
            Modifier
                .animateContentSize(
                    animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
                )
                .shadow(
                    elevation = 2.dp,
                    ambientColor = aiShadedGrey100,
                    spotColor = aiShadedGrey100,
                )
                .shadow(
                    elevation = 3.dp,
                    ambientColor = aiShadedGrey,
                    spotColor = aiShadedGrey,
                )
                .background(aiGreyG50, RectangleShape)
                .padding(start = 1.dp, top = 4.dp, end = 1.dp, bottom = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = aiWhite,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(
            modifier =
                Modifier
                    .background(aiWhite, RectangleShape)
                    .padding(start = 12.dp, top = 2.dp, end = 12.dp)
                    .composed {
                        // The whole header area toggles, not just the chevron.
                        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            // Guarding the flip keeps an empty accordion closed. The callback
                            // below then sees false when it started collapsed, which is what lets
                            // the caller react with a message.
                            if (!isBodyEmpty) {
                                expandedState = !expandedState
                            }
                            onExpansionToggle(expandedState)
                        }
                    },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f).padding(top = 12.dp, bottom = 12.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is optional. Without it the title starts flush at the left.
                        if (accordiontitleIcon != null) {
                            Box(modifier = Modifier.padding(end = 4.dp)) {
                                Image(painter = painterResource(id = accordiontitleIcon), contentDescription = null)
                            }
                        }
                        Text(
                            text = accordionTitle,
                            color = accordiontitleColor,
                            style = AITypography.current.subTitleSN,
                        )
                    }

                    // The subtitle line is composed only when provided, so the header height
                    // shrinks without it.
                    if (accordionSubTitle != null) {
                        Text(
                            text = accordionSubTitle,
                            color = aiLightGray,
                            style = AITypography.current.bodySmall,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Repeats the header's toggle logic so the chevron button behaves the same when
                // tapped directly.
                IconButton(
                    onClick = {
                        if (!isBodyEmpty) {
                            expandedState = !expandedState
                        }
                        onExpansionToggle(expandedState)
                    },
                ) {
                    // The rotation from rotationState turns this chevron. The empty string is
                    // passed as its content description.
                    Icon(
                        painterResource(com.solvotia.airindia.R.drawable.ic_chevron_down),
                        "",
                        Modifier
                            .size(24.dp)
                            .rotate(rotationState),
                    )
                }
            }
        }

        // The body leaves composition when collapsed rather than being hidden. Any state or
        // effects inside it are therefore dropped and started again on the next expansion.
        if (expandedState) {
            Column {
                // The divider separates the header from the body and appears only together with
                // the body.
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    thickness = 0.5.dp,
                    color = aiG100,
                )
                accordionBody()
            }
        }
    }
}
