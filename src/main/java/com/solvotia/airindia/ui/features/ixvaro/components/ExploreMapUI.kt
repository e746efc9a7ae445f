/*
 * Draws a full-width white row holding a red "explore map" label and a link icon, with a thin gray
 * divider beneath it. It takes no parameters, keeps no state and sets no click handling; it uses
 * only resources and theme values.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AIGrey800
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiVividRed
import texts.ThemedText

@Suppress("ktlint:standard:function-naming")
@Composable
fun ExploreMap() {
    Column {
        // background comes before padding, so the white fill also covers the 12.5 dp inset around
        // the label and icon.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White, RectangleShape)
                    .padding(12.5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // wrapContentWidth keeps the label only as wide as its text, so the 5 dp end padding
            // places the icon right after it; long translated strings are cut off with an
            // ellipsis.
            ThemedText(
                text = stringResource(R.string.explore_map),
                modifier = Modifier.padding(end = 5.dp).wrapContentWidth(),
                color = aiVividRed,
                overflow = TextOverflow.Ellipsis,
                style = aITypography.current.linkText,
            )

            Icon(painter = painterResource(R.drawable.ic_link), contentDescription = null, tint = aiVividRed)
        }

        // The divider sits outside the padded Row, so it spans the full width with no 12.5 dp
        // inset.
        Divider(modifier = Modifier.fillMaxWidth().height(0.5.dp), color = AIGrey800)
    }
}
