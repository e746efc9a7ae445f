/*
 * Holds two fixed composable lambdas as fields of a singleton object, so call sites can share one
 * instance instead of building a new lambda each time. The first shows a back icon with its label.
 * The second runs in a ColumnScope and shows a row with a tinted airplane icon beside a title and
 * subtitle. Neither lambda takes parameters or reads state beyond resources and theme values.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import java.util.Locale

object `ComposableSingletons$VocuherFAQScreenKt` {

    /**
     * Uppercasing with Locale.ROOT keeps the result the same on every device locale, for example
     * when the device is set to Turkish.
     */
    internal var lambda_1: @Composable () -> Unit = {
        IconWithText(
            iconRes = R.drawable.ic_back,
            text = stringResource(R.string.back).uppercase(Locale.ROOT),
            iconSize = 24
        )
    }

    /**
     * The ColumnScope receiver means this lambda can only be invoked as the content of a
     * Column-like slot.
     */
    internal var lambda_2: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: size fixes the box at 24dp, background paints a circle
            // of the same pink at 10% alpha behind it, and the trailing 4dp padding insets the
            // glyph, leaving 16dp for the icon inside the circle.
            Icon(
                painter = painterResource(id = R.drawable.airplane),
                contentDescription = "Travel Icon",
                tint = Color(0xFFFF597B),
                modifier = Modifier
                    .size(24.dp)
                    .background(
                        color = Color(0xFFFF597B).copy(alpha = 0.1f),
                        shape = CircleShape
                    )
                    .padding(4.dp)
            )
            // The 12dp start padding separates the text from the icon, and the column stacks the
            // title above the subtitle.
            Column(modifier = Modifier.padding(start = 12.dp)) {
                AIText(
                    text = "Travel",
                    color = aiBlack,
                    style = AITypography.current.subtitleLN
                )
                AIText(
                    text = "Ready to plan your next trip?",
                    color = aiTextBody,
                    style = AITypography.current.bodySmall
                )
            }
        }
    }
}
