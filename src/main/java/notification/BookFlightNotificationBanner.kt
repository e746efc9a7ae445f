package notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData

/**
 * The banner over the destination image on a book-flight screen opened from a notification: the
 * notification's title and short text; a tap opens the notification's details.
 */
@Composable
fun BookFlightNotificationBanner(
    uiState: BookFlightUIState,
    padding: Dp,
    onDetailsClick: () -> Unit,
    data: BookFlightExternalData
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDetailsClick() }
            .padding(padding)
    ) {
        Text(text = data.title.orEmpty(), color = Color.White)
        Text(text = data.shortDesc ?: data.longDesc.orEmpty(), color = Color.White)
    }
}
