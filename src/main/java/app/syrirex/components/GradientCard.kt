/*
 * Card that draws a white rectangle and, inside it, a column with a 1dp vertical-gradient border
 * and a vertical-gradient fill. The column is inset 24dp on each side and hosts AEyeTitledButton,
 * which receives the caller's click callback and title unchanged.
 */
package app.syrirex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiGoldLight
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiYellow90
import com.solvotia.airindia.ui.ui.theme.aiYellowR65

@Composable
fun GradientCard(onAEyeButtonClicked: () -> Unit,title : String) {
    // Despite its name, this pair fills the column background from yellow at the top to white at
    // the bottom.
    val borderGradient = listOf(
        aiYellow90,
        aiWhite,
    )


    // This list colours the 1dp border. The four colours are spaced evenly at 0, 1/3, 2/3 and 1,
    // so repeating white makes the bottom third of the border solid white.
    val innerGradient = listOf(
        aiYellowR65,
        aiGoldLight,
        aiWhite,
        aiWhite
    )

    // The outer box paints plain white behind the column, so the gradient sits on white.
    Box(
        modifier =
        Modifier
            .fillMaxSize(1f)
            .wrapContentHeight()
            .background(
                aiWhite,
                shape = RectangleShape,
            ),
    ) {
        Column (
            modifier =
            Modifier
                .fillMaxSize(1f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    Brush.verticalGradient(innerGradient),
                    RectangleShape,
                )
                .background(
                    Brush.verticalGradient(borderGradient),
                )
                .padding(horizontal = 24.dp)
        ) {
            AEyeTitledButton(onAEyeButtonClicked,title)
        }
    }
}
