/*
 * Draws a legend panel explaining the baggage status icons. LegendsCard lays out three entries
 * built by IconWithText: two entries share a row in equal halves, and a third sits on its own line
 * below them. Each entry pairs a drawable with a string resource.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray
import com.solvotia.airindia.ui.ui.theme.textIcon

@Composable
fun IconWithText(@DrawableRes icon: Int, text: String) {
    Row(
        Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .padding(0.dp)
                .wrapContentSize(),
            contentScale = ContentScale.Fit
        )
        Text(
            text,
            Modifier.wrapContentWidth().wrapContentHeight(), color = textIcon, style = AITypography.current.buttonMediumNR
        )
    }

}


@Composable
fun LegendsCard() {
    // One value sets the bottom corner radius, the vertical padding and the spacing between
    // children, so changing it rescales all three together.
    val gap = 8.dp
    Column(
        Modifier
            .border(
                1.dp, aiGrey10, RoundedCornerShape(
                    bottomStart = gap,
                    bottomEnd = gap,
                    topEnd = 0.dp,
                    topStart = 0.dp
                )
            )
            .background(
                aiXXLightGray, RoundedCornerShape(
                    bottomStart = gap,
                    bottomEnd = gap,
                    topEnd = 0.dp,
                    topStart = 0.dp
                )
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = gap),
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalAlignment = Alignment.Start
    ) {


        Row(
            horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                Modifier.weight(1f, true), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                IconWithText(R.drawable.luggage_image, stringResource(R.string.legend_loaded))
            }

            Column(
                Modifier.weight(1f, true), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                IconWithText(
                    R.drawable.baggage_not_loaded, stringResource(R.string.legend_not_loaded)
                )
            }

        }

        // This entry is placed outside the row, so the column's gap spacing puts it on a separate
        // line beneath the two side-by-side legends.
        IconWithText(R.drawable.icon_yellow, stringResource(R.string.legend_delay_baggage))


    }
}
