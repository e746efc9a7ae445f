/*
 * Wraps any composable content in a full-width row that has a border, rounded corners and a
 * background color, with an optional leading icon. The order of the modifiers sets the layout. The
 * optional outerPadding comes first and acts as a margin outside the border. The border and
 * background then share cornerRadius. Last, innerPadding insets the icon and content from that
 * edge.
 */
package app.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PaddedContent(
    modifier: Modifier = Modifier,
    borderColor:Color,
    borderWidth: Dp= 1.dp,
    cornerRadius:Dp,
    backgroundColor:Color,
    icon:Int?=null,
    iconSize: Dp= 24.dp,
    iconAlignment: Alignment.Vertical = Alignment.CenterVertically,
    rowSpacing:Dp,
    innerPadding: PaddingValues,
    outerPadding: PaddingValues? = null,
    content: @Composable ()->Unit
){

        // A null outerPadding becomes zero padding. Because innerPadding comes after border and
        // background, the border and fill cover the inner padding area.
        Row(modifier = modifier.padding(outerPadding ?: PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)).border(borderWidth, borderColor, RoundedCornerShape(cornerRadius)).fillMaxWidth().wrapContentHeight().background(backgroundColor, shape = RoundedCornerShape(cornerRadius)).padding(innerPadding),
        horizontalArrangement = Arrangement.spacedBy(rowSpacing,Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {


        icon?.let {
            // FillBounds stretches the painter to the iconSize square. The align(iconAlignment)
            // call overrides the row's center alignment for the icon alone.
            Image(painter= painterResource(id=it), contentDescription = null, modifier = Modifier.size(iconSize).align(iconAlignment), contentScale = ContentScale.FillBounds)
        }


        // The content follows the icon, separated by rowSpacing. With no icon, it starts at the
        // inner padding edge.
        content()

    }

}
