/*
 * Renders the expanded details of a minor's card as a white column with rounded bottom corners. It
 * shows four icon-and-text rows for email, phone, nationality and date of birth, then a grey
 * footer with the member-since text. Each field read from the nullable MinorData falls back to an
 * empty string, so a null argument still lays out every row, just with blank text. The composable
 * holds no state and only displays what it is given.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R.drawable
import com.solvotia.airindia.R.string
import app.image.scale.Image
import text.StyledText
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.MinorData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGray80
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiWhite

@Composable
fun ExpandedMinorBody(minorData: MinorData?) {
    // Null data and a null email both yield an empty string, so the row keeps its icon even with
    // no text.
    val mail = minorData?.email ?: ""
    val memberSince = minorData?.memberSince ?: ""
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AiWhite, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(drawable.email_outline), modifier = Modifier.size(16.dp), color = AiGray80)
            StyledText(text = mail, style = AITypography.current.bodyS, modifier = Modifier.padding(start = 4.dp), color = AiLightGray)
        }
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(drawable.phone), modifier = Modifier.size(16.dp), color = AiGray80)
            // Country code and number are joined with one space: for "+44" and "12345" this shows
            // "+44 12345", and when both are null the text is a single space.
            StyledText(text = "${minorData?.countryCode ?: ""} ${minorData?.phone ?: ""}", style = AITypography.current.bodyS, modifier = Modifier.padding(start = 4.dp), color = AiLightGray)
        }
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(drawable.nationality), modifier = Modifier.size(16.dp), color = AiGray80)
            // The elvis operator turns a null nationality into an empty string before it goes into
            // the template, so the template never shows "null".
            StyledText(text = "${minorData?.nationality ?: ""}", style = AITypography.current.bodyS, modifier = Modifier.padding(start = 4.dp), color = AiLightGray)
        }
        // Unlike the rows above, which pad only their top, this row pads top and bottom by 16 dp,
        // which separates the last detail from the footer.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(drawable.calendar), modifier = Modifier.size(16.dp), color = AiGray80)
            StyledText(text = "${minorData?.dob ?: ""}", style = AITypography.current.bodyS, modifier = Modifier.padding(start = 4.dp), color = AiLightGray)
        }
        // The footer uses the same bottom-only 16 dp rounding as the outer column, so its grey
        // fill follows the card's curved bottom edge instead of squaring it off.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AiGreyG50, RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            StyledText(
                text = stringResource(string.since, memberSince),
                modifier = Modifier.padding(16.dp),
                style = AITypography.current.bodyS,
                color = AiLightGray
            )
        }
    }
}
