/*
 * Renders a centered empty-state block for when no results are found. An illustration, a title and
 * a description are stacked in a column three quarters as wide as the space it gets. The title and
 * description texts come from string resources. The caller's modifier sizes the outer box, and the
 * column is centered inside it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiTextBody

@Composable
fun BaggageNoResultsFound(
    modifier: Modifier = Modifier,
) {
   // Only this box receives the caller's modifier, so the caller decides how much space the block
   // takes, and contentAlignment centers the column within that space.
   Box(
       modifier=modifier,
       contentAlignment = Alignment.Center
   ) {
       // fillMaxWidth(0.75f) keeps the text narrower than the box, so long strings wrap before the
       // edges; for example, 320dp of width gives a 240dp column.
       Column(
           modifier = Modifier.fillMaxWidth(0.75f),
           horizontalAlignment = Alignment.CenterHorizontally,
           verticalArrangement = Arrangement.Center
       ){
           // The illustration is decorative, so contentDescription is null and accessibility
           // services skip it; the drawable resource id is passed to Coil as the model.
           AsyncImage(
               model = R.drawable.img_illustration,
               modifier = Modifier,
               contentDescription = null
           )
           Spacer(modifier = Modifier.height(24.dp))
           Text(text = stringResource(R.string.baggage_tag_no_results_found_title),
               style = AITypography.current.subtitle_m_n,
               color = AiGreyG900,
               textAlign = TextAlign.Center
           )
           // The smaller 4dp gap, against 24dp above the title, keeps the title and description
           // reading as one group.
           Spacer(modifier = Modifier.height(4.dp))
           Text(text = stringResource(R.string.baggage_tag_no_results_found_description),
               color = AiTextBody,
               textAlign = TextAlign.Center,
               style = AITypography.current.bodySmall
           )
       }
   }

}
