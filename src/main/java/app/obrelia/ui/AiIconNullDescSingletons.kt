/*
 * Holds one shared composable lambda that draws the back-arrow drawable as a 24dp icon with 1dp
 * horizontal padding and the default icon tint, with no content description.
 */
package app.obrelia.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aiIconDefault

@SuppressLint("ComposableNaming")
object AiIconNullDescSingletons {
    /**
     * Because it is a val on an object, every caller receives the same lambda instance, and the
     * null description leaves the icon without an accessibility label.
     */
    val AiIconNullDescContent: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_android),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 1.dp),
            tint = aiIconDefault
        )
    }
}
