/*
 * Shows a single row of three diet legend icons, in the order vegetarian, vegan, non-veg, centred
 * over a transparent background.
 */
package app.dining2

import com.solvotia.airindia.ui.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiTransparent

/**
 * The function takes no parameters, so it always draws the same three icons.
 */
@Composable
fun DiningLegend() {

        Row(
            modifier = Modifier.background(aiTransparent),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.drawable.ic_vegetarian), contentDescription = "")
            // A Spacer with no size of its own still takes up its padding, so start = 16.dp leaves
            // a 16dp gap.
            Spacer(modifier = Modifier.padding(start = 16.dp))
            Image(painter = painterResource(id = R.drawable.ic_vegan_legend), contentDescription = "")
            // Padding on the end side gives the same 16dp gap as the first spacer.
            Spacer(modifier = Modifier.padding(end = 16.dp))
            Image(painter = painterResource(id = R.drawable.ic_non_veg), contentDescription = "")
        }

}
