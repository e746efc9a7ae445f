package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.typography.AppColors

/** A thin line in [color]. */
@Composable
fun LineDivider(modifier: Modifier = Modifier, color: Color = AppColors.divider) = HorizontalDivider(modifier = modifier, color = color)

/** The UI kit's dashed divider (its dashes in the kit's colour). */
@Composable
fun drawHorizontalDashedLine(modifier: Modifier = Modifier, color: Color = AppColors.dashedLine) =
    app.ui.lottie.DashedDivider(modifier = modifier)
