/*
 * Shows a collapsible baggage allowance card made of a title row with an arrow and a body that
 * holds ObreLiaContent. One saveable boolean drives both parts. It starts true, so the card first
 * appears open, and onToggle writes each new value back into it. The arrow's rotation is animated
 * from that same flag, and the body's visibility animation follows it too.
 */
package app.obrelia.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemDataState
import com.solvotia.airindia.ui.features.obrelia.core.models.UnitType
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBaseBlack

/**
 * sectionType and the two allowance click handlers pass straight through to ObreLiaContent. A null
 * unitType falls back to UnitType.WEIGHT, and showInfantSection defaults to false but may still be
 * passed as null.
 */
@Composable
fun ObreLia(
    showAllowedItemBottomSheet: (String) -> Unit,
    showInfantSection: Boolean? = false,
    onCabinOrCarryOnAllowanceClick: () -> Unit,
    onCheckInBaggageClick: () -> Unit,
    unitType: UnitType? = null,
    aemDataState: ObreLiaAemDataState?,
    sectionType: Int,
) {
    // rememberSaveable keeps the expanded flag across recomposition and saved-instance-state
    // restore, such as a configuration change; the initial true means the card opens expanded.
    val isExpanded = rememberSaveable { mutableStateOf(true) }
    // Arrow icon rotation follows the expanded state
    val rotation by animateFloatAsState(targetValue = if (isExpanded.value) 180f else 0f, label = "")
    // Whatever Boolean onToggle receives becomes the new value of isExpanded, so the open state is
    // held here and passed down as expanded.
    ExpandableCard(
        expanded = isExpanded.value,
        onToggle = { isExpanded.value = it },
        modifier = Modifier.padding(horizontal = 24.dp),
        customIcon = { _ ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) lets the title take the leftover width, which keeps the arrow at the
                // row's end.
                Text(
                    text = stringResource(R.string.baggage_allowance_title),
                    color = AiBaseBlack,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subtitleLN,
                    modifier = Modifier.weight(1f)
                )

                // Keeps 8dp between the title and the arrow even when the title fills its weighted
                // width.
                Spacer(modifier = Modifier.width(8.dp))
                // The arrow is rotated 180 degrees while expanded and 0 when collapsed, and
                // animateFloatAsState eases the angle on each toggle. Its empty contentDescription
                // gives screen readers no label.
                AsyncImage(
                    model = R.drawable.arrow_down_ai_icon,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(rotation)
                )
            }
        },
        body = {
            // ExpandableCard composes the body only while expanded, so the remembered state starts
            // hidden each time the card opens and animates in.
            val visibleState = remember { MutableTransitionState(false) }
            visibleState.targetState = isExpanded.value
            AnimatedVisibility(visibleState = visibleState) {
                // sectionType and the two click handlers are passed by position, so their order
                // must match ObreLiaContent's parameter order.
                ObreLiaContent(
                    sectionType,
                    onCabinOrCarryOnAllowanceClick,
                    onCheckInBaggageClick,
                    obreLiaAemDataState = aemDataState,
                    onNavToItemSelection = showAllowedItemBottomSheet,
                    isInfantAllowanceSectionVisible = showInfantSection,
                    unitType = unitType ?: UnitType.WEIGHT
                )
            }
        }
    )
}
