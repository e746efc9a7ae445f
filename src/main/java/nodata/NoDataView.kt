package nodata

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Empty-state view under the names its callers use: an optional heading, a message and an image,
 * shown by app.ui.flight.NoDataView. With [subMessage], [message] is the heading.
 */
@Composable
fun NoDataView(
    title: String? = null,
    message: String? = null,
    @DrawableRes icon: Int? = null,
    modifier: Modifier = Modifier,
    subMessage: String? = null,
    subHeadingText: String? = null,
    text: String? = null,
    errorMessage: String? = null,
    @DrawableRes availableRes: Int? = null,
    @DrawableRes image: Int? = null,
    @DrawableRes iconResId: Int? = null,
    @DrawableRes emptyImage: Int? = null,
) {
    val heading = if (subMessage != null) title ?: message else title
    val body = if (subMessage != null) subMessage else message ?: text ?: errorMessage ?: subHeadingText
    app.ui.flight.NoDataView(
        title = heading,
        noDataMessage = body.orEmpty(),
        imageRes = checkNotNull(icon ?: availableRes ?: image ?: iconResId ?: emptyImage) { "NoDataView needs an image" },
        modifier = modifier,
    )
}
