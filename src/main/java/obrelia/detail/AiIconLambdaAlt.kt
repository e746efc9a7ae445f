/*
 * Draws the same tinted ic_ai icon as AiIconLambda, as a separate singleton that
 * ObreLiaComposables exposes as aiIconLambdaAlt.
 */
package obrelia.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0 as ComposableFunction0
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AiIconDefault

internal object AiIconLambdaAlt : ComposableFunction0<Unit> {
    @Composable
    override operator fun invoke() {
        // With size applied before padding, the 1dp sides sit inside the 24dp box, and a null
        // description keeps it silent for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_ai),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(
                    horizontal = 1.dp,
                ),
            tint = AiIconDefault,
        )
    }
}
