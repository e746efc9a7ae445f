package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

/**
 * A flight's scheduled time; when the updated (expected) time differs, the scheduled one is struck
 * through and the updated one shown under it. [alignStart] puts both at the start edge (departure),
 * otherwise at the end edge (arrival).
 */
@Composable
fun ScheduleTimeText(scheduledTime: String, updatedTime: String?, alignStart: Boolean = true) {
    val changed = !updatedTime.isNullOrBlank() && updatedTime != scheduledTime
    Column(horizontalAlignment = if (alignStart) Alignment.Start else Alignment.End) {
        Text(
            text = scheduledTime,
            color = aiTextHeadingDark,
            style = AITypography.current.h6,
            textDecoration = if (changed) TextDecoration.LineThrough else null
        )
        if (changed) {
            Text(text = updatedTime.orEmpty(), color = aiOrange, style = AITypography.current.h6)
        }
    }
}
