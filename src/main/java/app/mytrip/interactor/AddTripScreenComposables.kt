/*
 * Holds a reusable composable lambda that draws an uppercased string resource as padded grey text.
 * AddTripScreen passes it as the content of its circular Card.
 */
package app.mytrip.interactor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import java.util.Locale

object AddTripScreenComposables {
    /**
     * Uppercasing with Locale.ROOT gives the same result whatever the device language is.
     */
    val cardTitleContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pwith_card_title).uppercase(Locale.ROOT),
            modifier = Modifier.padding(8.dp),
            color = aiGreyG900,
            style = AITypography.current.subTitleSN
        )
    }
}
