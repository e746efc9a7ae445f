/*
 * Composes a voucher card body as a padded, full-width column whose children are spaced 8 dp
 * apart. It has an optional flight-number row, a route line built from the eligible segment's
 * arrival and departure airports, and a row with departure time and date on the left and arrival
 * time and date on the right. The class is a function object taking a ColumnScope, a Composer and
 * a change mask, so every layout node is emitted by hand through the Composer. All flight details
 * are read through getEligibleSegment on the response's flight data. The four time and date
 * strings come from the constructor and are shown as given.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.core.models.AirportDetail
import com.solvotia.airindia.ui.features.loyalty.core.models.PnrInfoResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.Segment
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingNew
import drarador.ComposeStyleHelper
import drarador.ConditionHelpers
import consent.ui.ComposableScopeEnd
import text.render.StyledText2
import unnamed.ComposableInvoker
import unnamed.LayoutHelper

/**
 * Holds the response whose eligible segment supplies the flight number and airports, plus four
 * display strings shown as given. The response may be null, in which case the flight row is left
 * out and airport codes and cities become empty strings.
 */
class CabinVoucherCardContent(
    private val pnrInfoResponse: PnrInfoResponse?,
    private val departureTime: String,
    private val departureDate: String,
    private val arrivalTime: String,
    private val arrivalDate: String
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Emits the whole card into the given Composer. cardScope is never read in the body, and
     * changed is used only for the skip check made before any group is opened.
     */
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change mask masked with 0x51 equals 16 and the composer reports it may skip,
        // the body does not run and the composer jumps to the end of the current group, keeping
        // the card already emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The outer column fills the available width and gets 16 dp padding on every side;
            // SizeKt.w is applied to the fill-width modifier before the padding.
            val modifier: Modifier = SizeKt.w(Modifier.fillMaxWidth(1f), null, 3).padding(16.dp)
            // Children of the outer column are separated by 8 dp vertically, so the flight row,
            // route line and times row sit 8 dp apart.
            val arrangement: Arrangement.HorizontalOrVertical =
                Arrangement.spacedBy(8.dp)
            composer.startReplaceableGroup(-483455358)
            // Constructor values are copied into locals before the layout is emitted; the time and
            // date locals are what the text calls further down render.
            val pnrInfo = pnrInfoResponse
            val departureTimeText = departureTime
            val departureDateText = departureDate
            val arrivalTimeText = arrivalTime
            val arrivalDateText = arrivalDate
            val horizontal: Alignment.Horizontal = Alignment.Start
            // The measure policy lays children top to bottom, start-aligned, with the 8 dp spacing
            // above. It is built before the node so it can be set on the node right after creation
            // or reuse.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(arrangement, horizontal, composer)
            composer.startReplaceableGroup(-1323940314)
            // The compound key hash and current composition locals are read for this position in
            // the composition and stored on the node below.
            val compositeKeyHash: Int = composer.compoundKeyHash
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer =
                modifierMaterializerOf(modifier)
            // Emitting a node requires an Applier; invalidApplier is called when the composer's
            // applier is not one.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition (inserting) a new layout node is created from
            // ComposeUiNode.Constructor; on recomposition the node already at this position is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy and resolved composition locals are set on every pass, so a
            // changed policy or local reaches a reused node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash =
                ComposeUiNode.SetCompositeKeyHash
            // The key hash is handed on only while inserting or when it differs from the
            // remembered value, so an unchanged hash on recomposition skips this call.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposableInvoker.rememberAndApply(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            // The outer column's materializer, built from the padded modifier, is passed with a
            // skippable updater over the same composer before any child is emitted.
            LayoutHelper.invokeAndEmit(
                0,
                materializer,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            // The flight row depends on the eligible segment having a number. A null response,
            // data, flight, segment or number leaves flightNumber null, and the row is not
            // emitted.
            val eligibleSegment: Segment? = pnrInfo?.data?.flight?.let { getEligibleSegment(it) }
            val flightNumber: String? = eligibleSegment?.number
            // This replaceable group wraps the conditional row, so showing or hiding it does not
            // shift the group positions of the content after it. It is closed by the
            // endReplaceableGroup after the if.
            composer.startReplaceableGroup(-1335341075)
            if (flightNumber != null) {
                // The flight row lays its children left to right from the start edge and centres
                // them vertically, so the icon and the title line up on their centre lines.
                val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
                composer.startReplaceableGroup(693286680)
                val rowArrangement: Arrangement.Horizontal = Arrangement.Start
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash: Int = composer.compoundKeyHash
                val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                // The row uses a bare Modifier, so it takes only the width of its children rather
                // than the full card width.
                val rowMaterializer =
                    modifierMaterializerOf(Modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val rowSetKeyHash =
                    ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposableInvoker.rememberAndApply(
                        rowKeyHash,
                        composer,
                        rowKeyHash,
                        rowSetKeyHash
                    )
                }
                LayoutHelper.invokeAndEmit(
                    0,
                    rowMaterializer,
                    SkippableUpdater<ComposeUiNode>(composer),
                    composer,
                    2058660585
                )
                // The icon comes from a drawable resource referenced by its numeric id. The Image
                // gets a null content description, so no description is announced for it.
                val painter: Painter =
                    painterResource(2131231555, composer)
                Image(painter, null, null, null, null, 0f, null, composer, 56, 124)
                // The Spacer has no size of its own, only 8 dp of start padding, which leaves an 8
                // dp gap between the icon and the title.
                Spacer(
                    Modifier.padding(start = 8.dp),
                    composer
                )
                // The segment is looked up again from the response field rather than reused from
                // flightNumber. The empty fallback applies only if this second lookup finds no
                // number.
                val titleSegment: Segment? =
                    pnrInfoResponse?.data?.flight?.let { getEligibleSegment(it) }
                val titleNumber: String? = titleSegment?.number
                // The title puts "AI " before the number, so a segment number of 101 is shown as
                // AI 101.
                val flightTitle: String = "AI " + (titleNumber ?: "")
                // The typography is read from the AITypography composition local at this point,
                // and its subTitleSWide1 style becomes the title's text style.
                val titleTypography: AICustomTypography =
                    composer.consume(AITypography)
                val subTitleSWide1: TextStyle = titleTypography.subTitleSWide1
                // The title is rendered with the aiTextHeading theme value and the subTitleSWide1
                // style; the other optional arguments are left at null or zero.
                StyledText2.renderStyledText(
                    flightTitle,
                    null,
                    aiTextHeading,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subTitleSWide1,
                    null,
                    composer,
                    384,
                    0,
                    196602
                )
                // ComposableScopeEnd.endLayout is called after the title, inside the if, so it
                // runs only when the flight row was emitted.
                ComposableScopeEnd.endLayout(composer)
            }
            composer.endReplaceableGroup()
            // Each route value repeats getEligibleSegment on the same flight data and falls back
            // to an empty string at the first null. A missing response therefore gives four empty
            // strings.
            val arrivalIataSegment: Segment? =
                pnrInfoResponse?.data?.flight?.let { getEligibleSegment(it) }
            val arrivalIataAirport: AirportDetail? = arrivalIataSegment?.arrival
            val arrivalIataCode: String? = arrivalIataAirport?.iataCode
            val arrivalIata: String = arrivalIataCode ?: ""
            val arrivalCitySegment: Segment? =
                pnrInfoResponse?.data?.flight?.let { getEligibleSegment(it) }
            val arrivalCityAirport: AirportDetail? = arrivalCitySegment?.arrival
            val arrivalCityName: String? = arrivalCityAirport?.cityName
            val arrivalCity: String = arrivalCityName ?: ""
            val departureIataSegment: Segment? =
                pnrInfoResponse?.data?.flight?.let { getEligibleSegment(it) }
            val departureIataAirport: AirportDetail? = departureIataSegment?.departure
            val departureIataCode: String? = departureIataAirport?.iataCode
            val departureIata: String = departureIataCode ?: ""
            val departureCitySegment: Segment? =
                pnrInfoResponse?.data?.flight?.let { getEligibleSegment(it) }
            val departureCityAirport: AirportDetail? = departureCitySegment?.departure
            val departureCityName: String? = departureCityAirport?.cityName
            // The route composable receives the arrival code and city first and the departure code
            // and city after them, in that parameter order. A missing departure city becomes an
            // empty string here.
            ArrivalDepartureWithPlaneIcon(
                arrivalIata,
                arrivalCity,
                departureIata,
                departureCityName ?: "",
                composer,
                0
            )
            // The times row fills the card width and spaces its two columns apart, pushing the
            // departure column to the start edge and the arrival column to the end edge.
            // Alignment.Top aligns their top edges.
            val timesRowModifier: Modifier = Modifier.fillMaxWidth(1f)
            val timesRowArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
            composer.startReplaceableGroup(693286680)
            val timesRowPolicy: MeasurePolicy = rowMeasurePolicy(timesRowArrangement, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val timesRowKeyHash: Int = composer.compoundKeyHash
            val timesRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val timesRowMaterializer =
                modifierMaterializerOf(timesRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(timesRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(timesRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val timesRowSetKeyHash =
                ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != timesRowKeyHash) {
                ComposableInvoker.rememberAndApply(
                    timesRowKeyHash,
                    composer,
                    timesRowKeyHash,
                    timesRowSetKeyHash
                )
            }
            LayoutHelper.invokeAndEmit(
                0,
                timesRowMaterializer,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            // The departure column stacks the time over the date with no extra spacing and aligns
            // both to its start edge.
            composer.startReplaceableGroup(-483455358)
            val departureAlignment: Alignment.Horizontal = Alignment.Start
            val departurePolicy: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, departureAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val departureKeyHash: Int = composer.compoundKeyHash
            val departureLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val departureMaterializer =
                modifierMaterializerOf(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(departurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(departureLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val departureSetKeyHash =
                ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != departureKeyHash) {
                ComposableInvoker.rememberAndApply(
                    departureKeyHash,
                    composer,
                    departureKeyHash,
                    departureSetKeyHash
                )
            }
            // invokeAndGetTypography receives the column's materializer and updater in the same
            // argument order as invokeAndEmit elsewhere. Its result is cast to AICustomTypography,
            // and a value of any other type throws ClassCastException.
            val departureUpdater = SkippableUpdater<ComposeUiNode>(composer)
            val departureTypography: AICustomTypography =
                ComposeStyleHelper.invokeAndGetTypography(
                    0,
                    departureMaterializer,
                    departureUpdater,
                    composer,
                    2058660585
                ) as AICustomTypography
            // The departure time is shown with the aiTextHeadingNew theme value and the subTitleM
            // style from that typography.
            val subTitleM: TextStyle = departureTypography.subTitleM
            StyledText2.renderStyledText(
                departureTimeText,
                null,
                aiTextHeadingNew,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subTitleM,
                null,
                composer,
                384,
                0,
                196602
            )
            // The date style is read from the AITypography composition local, not from the
            // typography returned above.
            val departureDateTypography: AICustomTypography =
                composer.consume(AITypography)
            val bodyXSmall: TextStyle = departureDateTypography.bodyXSmall
            // The departure date uses the aiTextBody theme value with the bodyXSmall style, so it
            // is styled apart from the time above it.
            StyledText2.renderStyledText(
                departureDateText,
                null,
                aiTextBody,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyXSmall,
                null,
                composer,
                384,
                0,
                196602
            )
            // ComposableScopeEnd.endLayout runs after the departure date and before the arrival
            // column starts.
            ComposableScopeEnd.endLayout(composer)
            // Alignment.End right-aligns the arrival time and date inside their column, mirroring
            // the start-aligned departure column.
            val arrivalAlignment: Alignment.Horizontal = Alignment.End
            composer.startReplaceableGroup(-483455358)
            val arrivalPolicy: MeasurePolicy =
                columnMeasurePolicy(Arrangement.Top, arrivalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val arrivalKeyHash: Int = composer.compoundKeyHash
            val arrivalLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val arrivalMaterializer =
                modifierMaterializerOf(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(arrivalPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(arrivalLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val arrivalSetKeyHash =
                ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != arrivalKeyHash) {
                ComposableInvoker.rememberAndApply(
                    arrivalKeyHash,
                    composer,
                    arrivalKeyHash,
                    arrivalSetKeyHash
                )
            }
            // The arrival column gets its typography the same way as the departure column, through
            // invokeAndGetTypography and the same cast.
            val arrivalUpdater = SkippableUpdater<ComposeUiNode>(composer)
            val arrivalTypography: AICustomTypography =
                ComposeStyleHelper.invokeAndGetTypography(
                    0,
                    arrivalMaterializer,
                    arrivalUpdater,
                    composer,
                    2058660585
                ) as AICustomTypography
            val arrivalSubTitleM: TextStyle = arrivalTypography.subTitleM
            // The arrival time and date use the same theme values and styles as the departure
            // pair, so both ends of the trip look alike.
            StyledText2.renderStyledText(
                arrivalTimeText,
                null,
                aiTextHeadingNew,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                arrivalSubTitleM,
                null,
                composer,
                384,
                0,
                196602
            )
            val arrivalDateTypography: AICustomTypography =
                composer.consume(AITypography)
            val bodyXSmall1: TextStyle = arrivalDateTypography.bodyXSmall
            StyledText2.renderStyledText(
                arrivalDateText,
                null,
                aiTextBody,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyXSmall1,
                null,
                composer,
                384,
                0,
                196602
            )
            // ConditionHelpers.endLayouts is the last call of the composed branch, after the
            // arrival date.
            ConditionHelpers.endLayouts(composer)
        }
    }
}
