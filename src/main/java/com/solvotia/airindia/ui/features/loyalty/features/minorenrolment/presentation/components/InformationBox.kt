/*
 * Draws a full-width information card whose background is a faint orange-to-white gradient with
 * rounded bottom corners. Inside it, a ConstraintLayout places a thin orange accent bar at the
 * start edge beside a padded column. The bar is linked to the column's top and bottom, and the
 * layout's minimum intrinsic height gives it a bounded height to fill, so the bar matches the
 * column. The column shows a fixed icon-and-title header and then the caller's content.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Information box with an orange accent bar along its start edge, a titled header row and the given content below it.
 */
@Composable
fun InformationBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The same bottom-rounded shape is used for both the background and the clip, so anything
    // drawn by the children is cut to match the painted card. The three gradient stops are spaced
    // evenly along the default top-left to bottom-right diagonal, so the 10% orange tint fades to
    // white by the diagonal's midpoint.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    brush =
                        Brush.linearGradient(
                            listOf(
                                AiOrange500.copy(alpha = 0.1f),
                                AiWhite,
                                AiWhite,
                            ),
                        ),
                    shape =
                        RoundedCornerShape(
                            bottomEnd = Dimens.BORDER_RADIUS_SMALL,
                            bottomStart = Dimens.BORDER_RADIUS_SMALL,
                        ),
                ).clip(
                    RoundedCornerShape(
                        bottomEnd = Dimens.BORDER_RADIUS_SMALL,
                        bottomStart = Dimens.BORDER_RADIUS_SMALL,
                    ),
                ),
    ) {
        // IntrinsicSize.Min sets the layout's height to its children's minimum intrinsic height.
        // This gives the bar's fillMaxHeight a finite target, so the bar does not stretch to
        // whatever maximum height the parent allows.
        ConstraintLayout(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
        ) {
            val (divider, mainLayout) = createRefs()

            // Accent bar spanning the height of the main layout
            VerticalDivider(
                modifier =
                    Modifier
                        .width(2.dp)
                        .background(AiOrange500, RectangleShape)
                        .fillMaxHeight()
                        .constrainAs(divider) {
                            // The top and bottom links keep the bar vertically aligned with the
                            // column, which sets the layout's height.
                            top.linkTo(mainLayout.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(mainLayout.bottom)
                        },
                color = AiOrange500,
            )

            Column(
                modifier =
                    Modifier
                        .padding(start = 32.dp, top = 24.dp, end = 48.dp, bottom = 24.dp)
                        .constrainAs(mainLayout) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            // Starting after the divider keeps the 2dp bar outside the column's
                            // 32dp start padding. The end padding is wider, at 48dp.
                            start.linkTo(divider.end)
                            bottom.linkTo(parent.bottom)
                        },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon, its content description and the title text are all loaded from
                    // resource ids, and both the icon and the title are tinted AiOrange500.
                    Icon(
                        painter = painterResource(2131231718),
                        contentDescription = stringResource(2131887148),
                        modifier = Modifier.size(16.67.dp),
                        tint = AiOrange500,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(2131887147),
                        color = AiOrange500,
                        style = AITypography.current.buttonLarge,
                    )
                }

                // This spacer puts an 8dp gap between the header row and the caller's content.
                Spacer(modifier = Modifier.height(8.dp))

                // The content is called inside the Column, so each element it emits is stacked
                // vertically below the header.
                content()
            }
        }
    }
}
