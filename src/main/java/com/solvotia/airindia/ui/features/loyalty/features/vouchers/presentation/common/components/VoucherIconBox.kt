/*
 * Draws a small badge: the drawable passed as icon, tinted AiRed800 and fixed at 10 by 15 dp,
 * centered over a circle image.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AiRed800
import icon.TintedIcon

@Preview
@Composable
private fun PreviewVoucherIconBox() {
    VoucherIconBox(icon = R.drawable.ic_lock_fill)
}
@Composable
fun VoucherIconBox(icon: Int) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {

        // Drawn first so the circle sits beneath the icon; the Box has no size of its own, so the
        // larger child sets the badge size.
        Image(
            painter = painterResource(R.drawable.icon_circle),
            contentDescription = null
        )

        // The fixed size scales any drawable passed in to 10 by 15 dp, whatever its own
        // dimensions.
        TintedIcon(
            painter = painterResource(id = icon),
            modifier = Modifier.size(10.dp,15.dp),
            tint = AiRed800
        )
    }
}
