/*
 * Builds the Glance app-widget layout for one trip from the fields of a TripData. TripWidget
 * stacks TripDetails above TripSummary inside one clickable column, so a tap on either part calls
 * the navigateToApp callback. TripDetails is a header row with a status image and the departureON
 * label, followed by a row with a localized prefix, the arrival city and a departure time/airport
 * block. TripSummary shows three rows: the airport codes with a middle graphic, the city names,
 * and the date and time at each end with a duration pill between them. No state is shared; every
 * value comes from widgetInfo, and only TripDetails also reads LocalContext.
 */
package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.Text
import app.color.ColorSource
import app.ui.compose.LabelText
import app.ui.compose.TimeAirportRow
import app.ui.fonts.ColorTokens
import app.ui.fonts.TextStyles
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.widget.core.models.TripData

@Composable
fun TripWidget(widgetInfo: TripData, navigateToApp: () -> Unit) {
    // The click modifier sits on the outermost column, so a tap anywhere in the widget reaches
    // navigateToApp.
    Column(
        modifier = GlanceModifier.fillMaxSize().clickable { navigateToApp() }
    ) {
        // Call order sets the vertical order: the details header comes first and the summary goes
        // under it.
        TripDetails(widgetInfo)
        TripSummary(widgetInfo)
    }
}

@Composable
fun TripSummary(widgetInfo: TripData) {
    // The drawable background covers the whole summary area, and its content is centered both
    // ways.
    Column(
        modifier = GlanceModifier.fillMaxSize().background(ImageProvider(R.drawable.background)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = GlanceModifier.fillMaxWidth().padding(
                horizontal = 12.dp
            )
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = widgetInfo.departureCode,
                    style = TextStyles.TitleBold
                )
                Spacer(GlanceModifier.width(16.dp))
                // defaultWeight gives this middle row all the width left after the two codes and
                // the two 16dp spacers. That pins departureCode to the left edge and arrivalCode
                // to the right.
                Row(
                    modifier = GlanceModifier.defaultWeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DetailRowContent(textColor = ColorSource.Inherit)
                }
                Spacer(GlanceModifier.width(16.dp))
                Text(
                    text = widgetInfo.arrivalCode,
                    style = TextStyles.TitleBold
                )
            }
            Spacer(
                modifier = GlanceModifier.height(10.dp)
            )
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
            ) {
                Text(
                    text = widgetInfo.departureCity,
                    style = TextStyles.CaptionMedium
                )
                // The weighted spacer takes the free width, which pushes arrivalCity to the right
                // edge under arrivalCode.
                Spacer(modifier = GlanceModifier.defaultWeight())
                Text(
                    text = widgetInfo.arrivalCity,
                    style = TextStyles.CaptionMedium
                )
            }
            Spacer(GlanceModifier.height(4.dp))
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The date and time are kept in an unweighted row with a 2dp gap, so the group is
                // only as wide as its text.
                Row {
                    Text(
                        text = widgetInfo.departureDate,
                        style = TextStyles.CaptionMedium
                    )
                    Spacer(modifier = GlanceModifier.width(2.dp))
                    Text(
                        text = widgetInfo.departureTime,
                        style = TextStyles.CaptionMedium
                    )
                }
                // Only this column is weighted in the row, so it takes the width between the two
                // date-time groups and centers the duration pill there.
                Column(
                    modifier = GlanceModifier.wrapContentSize().defaultWeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The outer row draws the rounded background, and the inner row adds padding.
                    // This makes the coloured pill extend 10dp and 6dp past the text. With a 90dp
                    // radius, larger than the pill's height, both ends come out fully round.
                    Row(
                        modifier = GlanceModifier.wrapContentSize().cornerRadius(90.dp)
                            .background(ColorTokens.DurationBackground)
                    ) {
                        Row(
                            modifier = GlanceModifier.wrapContentSize().padding(horizontal = 10.dp, vertical = 6.dp),
                        ) {
                            Text(
                                text = widgetInfo.duration,
                                style = TextStyles.CaptionMedium,
                            )
                        }
                    }
                }
                Row {
                    Text(
                        text = widgetInfo.arrivalDate,
                        style = TextStyles.CaptionMedium
                    )
                    Spacer(modifier = GlanceModifier.width(2.dp))
                    Text(
                        text = widgetInfo.arrivalTime,
                        style = TextStyles.CaptionMedium
                    )
                }
            }
        }
    }
}

@Composable
fun TripDetails(widgetInfo: TripData) {
    // The context is read here because Glance Text takes a plain string, so the string resource
    // has to be resolved before it is passed in.
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier.fillMaxWidth().background(ColorTokens.DetailsBackground)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth()
                .padding(
                    bottom = 10.dp
                )
        ) {
            // The image has a fixed 92x32dp size and FillBounds, so the drawable is stretched to
            // exactly that box whatever its own aspect ratio.
            Image(
                provider = ImageProvider(R.drawable.ic_widgets_ontime),
                contentDescription = "",
                modifier = GlanceModifier.width(92.dp).height(32.dp),
                contentScale = ContentScale.FillBounds
            )
            // The weighted spacer pushes the departureON label to the right end of the header row.
            Spacer(GlanceModifier.defaultWeight())
            LabelText(widgetInfo.departureON)

        }
        Row(
            modifier = GlanceModifier.fillMaxWidth(
            ).padding(
                horizontal = 10.dp, vertical = 10.dp
            )
        ) {
            Text(
                text = context.getString(R.string.flight_widget),
                style = TextStyles.BodyRegular
            )
            Spacer(GlanceModifier.width(4.dp))
            Text(
                text = widgetInfo.arrivalCity,
                style = TextStyles.BodyBold
            )
            // The weighted spacer pushes the departure block to the right edge. That block is
            // fixed at 122dp wide, so its width does not change with the length of the arrival
            // city text.
            Spacer(GlanceModifier.defaultWeight())
            TimeAirportRow(
                modifier = GlanceModifier.width(122.dp).wrapContentHeight(),
                time = widgetInfo.departureTime,
                airport = widgetInfo.departureCode,
                terminalInfo = widgetInfo.terminal,
                color = ColorTokens.DepartureInfo
            )
        }
    }
}
