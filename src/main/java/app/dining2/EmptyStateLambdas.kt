/*
 * Defines two composable lambdas that each draw the info icon in gray with a localized content
 * description, for use as empty-state content.
 */
package app.dining2

import com.solvotia.airindia.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.ui.theme.aiGray

object EmptyStateLambdas {
    /**
     * Stored as a value on an object, so one lambda instance is created once and reused wherever
     * it is passed.
     */
    val primaryEmptyStateContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = stringResource(R.string.ic_info_content_description),
            tint = aiGray
        )
    }

    val secondaryEmptyStateContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = stringResource(R.string.ic_info_content_description),
            tint = aiGray
        )
    }
}
