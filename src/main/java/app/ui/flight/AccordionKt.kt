/*
 * Draws a collapsible card: a shaded, clickable title row with a rotating arrow, then
 * caller-supplied header content, and body content shown only while expanded. The open/closed flag
 * lives inside the composable. Tapping the header area or the arrow button flips it and then
 * passes the new value to onExpandedChange. The flag drives both the arrow's rotation and whether
 * the body is composed, and the outer column animates the size change.
 */
package app.ui.flight

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import app.ui.image.ResourceImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiGrayHeader
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey100
import com.solvotia.airindia.ui.ui.theme.aiTextHeading

/**
 *
 * @param accordionTitle - title of accordian
 */

@Composable
fun AccordionItem(
    backgroundColor: Color = aiGrayHeader,
    accordionTitle: String,
    expanded: Boolean= false,
    onExpandedChange: (Boolean) -> Unit = {},
    accordionHeader: @Composable () -> Unit,
    accordionBody: @Composable () -> Unit

) {
    // The flag is seeded from expanded only on first composition; remember has no key, so later
    // changes to expanded from the caller do not reset it.
    var expandedState by remember { mutableStateOf(expanded) }
    // The arrow turns from 0 to 180 degrees when expanded, so the down arrow points up while the
    // body is open.
    val rotationState by animateFloatAsState(

        targetValue = if (expandedState) 180f else 0f, label = ""
    )
    val subtitleLN= AICustomTypography.current.subtitleLN
        // When the body appears or disappears, the height change animates over 300 ms. The two
        // shadows of different elevation and colour are stacked, with 1 dp of padding inside them.
        Column(
            modifier = Modifier
                .animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing))
                .shadow(elevation = 2.dp, ambientColor = aiShadedGrey100, spotColor = aiShadedGrey100)
                .shadow(elevation = 3.dp, ambientColor = aiShadedGrey, spotColor = aiShadedGrey)
                .padding(1.dp)

        ) {
            Column(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .padding(start = 12.dp, top = 2.dp, end = 12.dp)
                    .composed {
                        // Toggle without a ripple indication
                        clickable(interactionSource = remember { MutableInteractionSource() },
                            indication = null) {
                            // The flag is flipped before the callback runs, so the caller gets the
                            // state after the tap: tapping a collapsed item reports true.
                            expandedState = !expandedState
                            onExpandedChange(expandedState)
                        }
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        accordionTitle,
                        modifier = Modifier.weight(1f),
                        color = aiTextHeading,
                        style = subtitleLN
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The arrow button performs the same toggle. Its lambda is remembered with
                    // onExpandedChange as key, so it is rebuilt when the caller passes a different
                    // callback.
                    IconButton(
                        onClick = remember(onExpandedChange) {
                            {
                                expandedState = !expandedState
                                onExpandedChange(expandedState)
                            }
                        }
                    ) {
                        // The arrow image has an empty content description.
                        ResourceImage(
                            R.drawable.ic_arrow_down,
                            "",
                            Modifier
                                .size(24.dp)
                                .rotate(rotationState)
                        )
                    }
                }
                // The header sits inside the shaded, clickable area and stays visible when the
                // item is collapsed.
                accordionHeader()
            }

            // The body leaves the composition on collapse, so any state it remembers is lost and
            // rebuilt on the next expand.
            if (expandedState) {
                accordionBody()
            }
        }
    }
