package upcoming

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/** Empty state of the upcoming-trips section: a title and a description (string resources). */
@Composable
fun NoUpcomingTrips(titleRes: Int, descriptionRes: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = stringResource(titleRes), color = aiDarkBlack, style = AITypography.current.subTitleM)
        Text(text = stringResource(descriptionRes), color = aiTextBody, style = AITypography.current.caption, modifier = Modifier.padding(top = 4.dp))
    }
}
