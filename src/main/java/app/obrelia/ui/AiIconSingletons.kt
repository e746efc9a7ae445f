/*
 * Holds one shared composable lambda that draws the same back-arrow icon as the null-description
 * variant, at 24dp with 1dp horizontal padding and the default tint, but passes an empty string as
 * its content description.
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
object AiIconSingletons {
    /**
     * Stored on an object, so every caller gets the same lambda instance.
     */
    val AiIconContent: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_arrow_back_android),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 1.dp),
            tint = aiIconDefault
        )
    }
}
