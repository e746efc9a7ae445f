package drarador

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.typography.AppColors

/** Shape and outline of a button; the default is a rounded outline in the button colour. */
class ButtonShape(
    val shapes: Shape = RoundedCornerShape(8.dp),
    val border: BorderStroke? = BorderStroke(1.dp, AppColors.buttonOutline),
) {
    val shape: Shape get() = shapes
}
