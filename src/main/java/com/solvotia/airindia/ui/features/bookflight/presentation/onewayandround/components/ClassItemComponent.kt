/*
 * Draws one tappable cabin-class tile: a remote image inside a rounded border, with the class name
 * centred below it. Every selected-state look (border, red tint, check mark, text colour) is read
 * from classType.selected during composition; the tile keeps no state of its own. Tapping the
 * image marks the passed object selected and then hands it to onSelected.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toFigmaWidth
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed30
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun ClassItemComponent(
    classType: ClassType,
    onSelected: (ClassType) -> Unit,
) {
    // One shape is used for both the border and the image clip, so their rounded corners line up.
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = Modifier
            .padding(2.dp.toFigmaWidth())
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When not selected, the border is a zero-width transparent stroke. When selected, it is a
        // 2dp red stroke.
        Box(
            modifier = Modifier.border(
                border = BorderStroke(
                    width = if (classType.selected) 2.dp else 0.dp,
                    color = if (classType.selected) aiRedR500 else aiTransparent
                ),
                shape = shape
            ),
            contentAlignment = Alignment.Center
        ) {
            // The image field is simply appended to a fixed base URL, so it must hold a path
            // relative to that host.
            val svgPath = "https://www.carrier.example/" + classType.image
            AsyncImage(
                model = svgPath,
                contentDescription = null,
                placeholder = painterResource(R.drawable.image_placeholder),
                modifier = Modifier
                    .aspectRatio(1f)
                    .padding(4.dp)
                    .clip(shape)
                    .clickable {
                        // The flag is set before the callback, so onSelected receives the object
                        // already marked. Nothing here clears the flag on other tiles; this tile
                        // also stays selected if tapped again.
                        classType.selected = true
                        onSelected(classType)
                    },
                contentScale = ContentScale.Crop,
                colorFilter = if (classType.selected) {
                    // Selected images are darkened with a red tint. A null filter leaves
                    // unselected images unchanged.
                    ColorFilter.tint(
                        color = aiRed30,
                        blendMode = BlendMode.Darken
                    )
                } else {
                    null
                }
            )

            // The check mark is drawn after the image in a centre-aligned Box, so it sits centred
            // on top of it.
            if (classType.selected) {
                AsyncImage(
                    model = R.drawable.ic_check_mark,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // A null className becomes empty text, so the caption row is still laid out.
        Text(
            text = classType.className ?: "",
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(1f),
            color =  if (classType.selected){aiRedR500} else {aiTextHeadingDark},
            textAlign = TextAlign.Center,
            style = AITypography.current.buttonSmall
        )

    }

}
