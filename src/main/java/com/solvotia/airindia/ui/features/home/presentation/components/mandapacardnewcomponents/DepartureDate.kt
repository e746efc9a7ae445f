/*
 * Shows a trip date as right-aligned StyledText in the aiTextBody colour, using the caption style.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import styledtext.StyledText
import styledtext.StyledTextType

@Composable
fun TripDate(
    modifier: Modifier = Modifier,
    date: String
) {
  
    // copy keeps all other caption settings and changes only the line height, to 16.8sp.
    StyledText(text = date,
        modifier = modifier,
        color = aiTextBody,
        textAlign = TextAlign.Right,
        textStyle = AITypography.current.caption.copy(lineHeight = 16.8.sp),
        type = StyledTextType.Default,
    )
    
}
