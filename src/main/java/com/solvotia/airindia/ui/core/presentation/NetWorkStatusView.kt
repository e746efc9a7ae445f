/*
 * Shows an animated offline banner that slides in and out vertically over 1000 ms with linear
 * easing, driven by `status`, and only draws content while `isConnected` is false. The banner has
 * a warning headline, an optional close icon and a styled text that joins a fixed subheading with
 * an optional "last updated" time. The caller owns the visibility state: the close icon only
 * reports `false` through `onUpdateNetworkError`, and the caller must turn that into a new
 * `status`.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiYellowShade

@Composable
fun NetWorkStatusView(
    status: Boolean,
    lastUpdatedTimeLocalTime: Long,
    isConnected: Boolean,
    onUpdateNetworkError: (Boolean) -> Unit,
    lastUpdatedTime: Long?,
    hideCloseButton: Boolean = false
) {
    // Visibility follows `status` alone, so if `status` is true while connected, the animated
    // container is shown but stays empty.
    AnimatedVisibility(
        visible = status,
        enter = slideInVertically(animationSpec = tween(1000, easing = LinearEasing)),
        exit = slideOutVertically(animationSpec = tween(1000, easing = LinearEasing))
    ) {
        if (!isConnected) {
            // The passed `lastUpdatedTime` wins when non-null; otherwise the local timestamp is
            // used, e.g. null and 1700000 gives 1700000.
            val time = lastUpdatedTime ?: lastUpdatedTimeLocalTime
            // Zero local time with no other time counts as "never updated", so the time part is
            // left out; a non-null `lastUpdatedTime` of 0L is still formatted.
            val timeAgo = if (lastUpdatedTime == null && lastUpdatedTimeLocalTime == 0L) {
                null
            } else {
                DateUtils.timeAgo(time)
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(aiYellowShade)
            ) {

                Column(
                    modifier = Modifier.padding(24.dp, 15.dp, 24.dp, 15.dp)
                ) {
                    Row {
                        Icon(
                            painter = painterResource(id = R.drawable.error_solid_icon),
                            contentDescription = null,
                            tint = aiOrange
                        )
                        Text(
                            text = stringResource(id = R.string.no_internet_head),
                            modifier = Modifier.padding(start = 5.dp),
                            color = aiOrange,
                            textAlign = TextAlign.Start,
                            style = AITypography.current.regularSansTs
                        )
                        // The weighted spacer takes the leftover width, which pushes the close
                        // icon to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // The close icon is shown by default; callers pass `hideCloseButton =
                        // true` to keep the banner up until the connection returns.
                        if (!hideCloseButton) {
                            Icon(
                                painter = painterResource(id = R.drawable.close_action_24),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // Only reports the dismissal; the banner hides once the caller
                                    // passes `status = false`.
                                    onUpdateNetworkError(false)
                                }
                            )
                        }
                    }

                    val subHead = stringResource(R.string.no_internet_sub_head)
                    val lastUpdatedOn = stringResource(id = R.string.last_updated_on)
                    // Theme text styles are turned into span styles because annotated-string
                    // sections take `SpanStyle`, not `TextStyle`.
                    val regularSans = AITypography.current.regularSans.toSpanStyle()
                    val boldSans = AITypography.current.boldSans.toSpanStyle()
                    // The pieces are appended with no separator between them, so any spacing must
                    // come from the string resources themselves.
                    val string = buildAnnotatedString {
                        withStyle(style = regularSans) {
                            append(subHead)
                        }
                        // The label and the bold time are added together or not at all, so the
                        // label never appears without a time after it.
                        if (timeAgo != null) {
                            withStyle(style = regularSans) {
                                append(lastUpdatedOn)
                            }
                            withStyle(style = boldSans) {
                                append(timeAgo)
                            }
                        }
                    }

                    Text(text = string)
                }
            }
        }
    }
}
