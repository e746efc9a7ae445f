/*
 * Draws one category of services as an icon beside a grey rounded card, or nothing at all when the
 * list is null or empty. The card holds the category title followed by one row per entry, with the
 * name on the left and the cost on the right. The additional-services screen calls it once for
 * each category of the selected service, passing possibly-null lists straight through.
 */
package app.ui.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.mytrip.core.models.ServiceItemData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiPurpleBase
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody

@Composable
fun ServiceSection(
    services: List<ServiceItemData>?,
    title: String,
    iconRes: Int
) {
    // Guarding here lets callers pass null fields directly; an empty category shows neither its
    // icon nor its title.
    if (!services.isNullOrEmpty()) {

        val serviceStyle = AITypography.current.subTitleSN

        Row(verticalAlignment = Alignment.CenterVertically) {

            // The title doubles as the icon's description, so accessibility services read the
            // category name.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = title,
                modifier = Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Card holding the section title and one row per service
            Column(
                modifier = Modifier
                    .background(aiGreyG50, RoundedCornerShape(8.dp))
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = title,
                    color = aiHeadingDark,
                    style = serviceStyle
                )

                val bodyStyle = AITypography.current.bodyS

                // Rows follow the list's order, one per entry, with no sorting or de-duplication.
                services.forEach { service ->

                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The weighted name is measured after the unweighted cost, so it takes the
                        // remaining width and wraps up to three lines before ellipsizing.
                        Text(
                            text = service.serviceName,
                            modifier = Modifier.weight(1f),
                            color = aiPurpleBase,
                            style = bodyStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )

                        // The cost keeps its natural width on a single line, so a long name wraps
                        // rather than pushing the price out of view.
                        Text(
                            text = service.serviceCost,
                            color = aiTextSecondaryBody,
                            style = bodyStyle,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
