/*
 * Renders a tappable card for one trip bound, with the bound's departure date at the top right,
 * the trip's stops as a wrapping chain of names joined by arrow icons, and the trip reference at
 * the bottom. The caller supplies the bound paired with its items, a map of stored departure
 * timestamps keyed by reference and bound id, and the set of stop names. The date text comes from
 * formatting with DateUtils and two date patterns. A tap anywhere on the card runs the supplied
 * callback.
 */
package app.flightstatus.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiWhite
import java.util.HashMap

/**
 * dateMap and trips are nullable. With null trips the route row renders nothing, and with no
 * dateMap or no matching key the lookup yields null before it is formatted.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoundCard(
    bound : Pair<Bounds, MutableList<PnrTripItem>>,
    dateMap : HashMap<String, String>?,
    trips : MutableSet<String?>?,
    onClickBoundCard: (() -> Unit)
) {
    // DateUtils is referenced as an object, so utilsObj is that single instance, not a new one.
    val utilsObj = DateUtils
    // The clickable modifier sits on the outermost column, so a tap on the date, the route or the
    // reference triggers onClickBoundCard.
    Column(
        Modifier.fillMaxWidth().wrapContentHeight().clickable { onClickBoundCard() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 150 dp height bounds the inner layout. That bound lets the Column's
        // fillMaxHeight and Arrangement.Bottom push the route and reference to the lower edge
        // while the date stays at the top.
        Box(
            Modifier.fillMaxWidth().height(150.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Box(Modifier.padding(16.dp).fillMaxWidth()) {

                // The key joins myTripReference and boundId with a hyphen. For example, reference
                // ABC123 with bound id 2 looks up ABC123-2.
                val departureDate = dateMap?.get(bound.first?.myTripReference + "-" + bound.first?.boundId)

                // The value is uppercased and passed with both patterns to
                // convertTimestampToString. Filling the width with end alignment puts the date in
                // the top-right corner, drawn in the same Box as the Column below, so the two
                // overlap.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = utilsObj.convertTimestampToString(
                        departureDate.toString().uppercase(),
                        "dd MMM yyyy",
                        "yyyyMMddHHmmss"
                ).toString(),
                    style = AITypography.current.bodyXS,
                color = AiWhite,
                    textAlign = TextAlign.End
                )

                // Trip route and reference, laid out at the bottom of the card
                Column(
                    Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        Modifier.align(Alignment.Start).padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {

                        FlowRow(
                            Modifier.padding(end = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Each entry except the last is followed by a 4 dp gap, a 12 dp arrow
                            // and another gap. Entries A, B and C show as A → B → C, a single
                            // entry shows with no arrow, and null entries render as empty text.
                            trips?.forEachIndexed { index, trip ->
                               if(index!=trips.size-1) {
                                   Text(
                                       text = trip ?: "",
                                       style = AITypography.current.h6,
                                       color = AiWhite
                                   )
                                   Spacer(Modifier.width(4.dp))

                                   // The arrow has no content description, so accessibility
                                   // services skip it. It is tinted white to match the stop names.
                                   Image(
                                       modifier = Modifier.align(Alignment.CenterVertically)
                                           .size(12.dp),
                                       painter = painterResource(R.drawable.default_arrow),
                                       contentDescription = null,
                                       colorFilter = ColorFilter.tint(AiWhite)
                                   )

                                   Spacer(Modifier.width(4.dp))

                               }
                                else{
                                   Text(
                                       text = trip ?: "",
                                       style = AITypography.current.h6,
                                       color = AiWhite

                                   )

                               }
                            }

                        }

                    }

                    // The label and the reference are separate Text calls so each keeps its own
                    // style. The leading space in the second string provides the gap between them.
                    Row(
                        Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.my_trip),

                            style = AITypography.current.notificationDescription,
                            color = AiWhite
                        )

                        Text(
                            text = " " + bound.first?.myTripReference,

                            style = AITypography.current.subTitleSN,
                            color = AiWhite
                        )

                    }

                }
            }


        }
    }

}
