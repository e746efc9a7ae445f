package emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.R

/** The UI kit's empty-state view (nodata.NoDataView): [title], [message] and the image [icon]. */
@Composable
fun NoDataView(title: String, message: String, icon: Int) = nodata.NoDataView(title = title, message = message, icon = icon)

/** The UI kit's empty-state view with the strings [titleRes] and [messageRes] over its empty-state image. */
@Composable
fun EmptyStateMessage(titleRes: Int, messageRes: Int) =
    nodata.NoDataView(title = stringResource(titleRes), message = stringResource(messageRes), icon = R.drawable.ic_no_data)
