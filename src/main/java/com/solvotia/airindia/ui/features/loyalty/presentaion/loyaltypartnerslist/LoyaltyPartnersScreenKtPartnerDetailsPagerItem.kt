/*
 * Renders one page of the partner banner pager: a cropped banner image that fills the page, a dark
 * gradient over it, and near the bottom the partner's title, description and an outlined button.
 * Every field is read with getOrNull, so an index past the end of sortedList shows empty text
 * instead of throwing. The button's click handler is a separate object that captures the same
 * list, index, context and callback. This means the analytics event and the navigation refer to
 * the item drawn on this page.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.AIText
import components.LineHeight
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class LoyaltyPartnersScreenKtPartnerDetailsPagerItem(
    private val sortedList: List<PartnersOffersData.PartnersadsDataItem>,
    private val context: Context,
    private val onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
) : Lambda<Unit>(3), @Composable (Int) -> Unit {
    @Composable
    override fun invoke(
        index: Int,
    ) {
        // Children of this Box are stacked in declaration order: the image at the bottom, the
        // gradient above it and the text column on top. Reordering them would hide the image or
        // the text.
        Box(modifier = Modifier.fillMaxSize()) {
            // A missing item or banner passes an empty string to AIUtils.getImageUrl. The same
            // drawable is shown while loading, on error, and when the model is null.
            AsyncImage(
              model = AIUtils.getImageUrl(sortedList.getOrNull(index)?.bannerImage ?: ""),
              contentDescription = "",
              modifier = Modifier.fillMaxWidth().fillMaxHeight(),
              placeholder = painterResource(
                  2131232114
              ),
              error = painterResource(
                  2131232114
              ),
              fallback = painterResource(
                  2131232114
              ),
              contentScale = ContentScale.Crop,
            )
            // Darkening overlay so the text stays readable on the banner.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(
                Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    0.5f to Color.Black.copy(alpha = 0.5f),
                    1.0f to Color.Black.copy(alpha = 0.9f)
                )
            ))
            // Arrangement.Bottom pushes the title, description and button to the lower edge, where
            // the gradient is darkest. The 8 dp horizontal padding keeps the text off the page
            // edges.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // As the first child, this spacer keeps at least 30 dp clear above the title when
                // the content grows tall.
                Spacer(Modifier.height(30.dp))
                // Locale.ROOT keeps the uppercase result independent of the device language. The
                // title is capped at two lines with an ellipsis.
                AIText(
                  text = sortedList.getOrNull(index)?.title?.uppercase(Locale.ROOT) ?: "",
                  color = aiWhite,
                  textAlign = TextAlign.Center,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 2,
                  style = AITypography.current.subTitleM,
                  lineHeightStyle = LineHeight.Multiplier(1.5f),
                )
                Spacer(Modifier.height(12.dp))
                // A null description shows as empty text. Longer text is cut after three lines.
                AIText(
                  text = sortedList.getOrNull(index)?.description ?: "",
                  color = aiWhite,
                  textAlign = TextAlign.Center,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 3,
                  style = AITypography.current.bodySmallSemiBold,
                  lineHeightStyle = LineHeight.Multiplier(1.4f),
                )
                Spacer(Modifier.height(12.dp))
                // A new handler is built on each composition with this page's index, so the button
                // acts on the item shown here.
                Button(
                  onClick = LoyaltyPartnersScreenKtPartnerDetailsPagerItemClick(
                      sortedList,
                      index,
                      context,
                      onViewOfferClick
                  ),
                  modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                  shape = RoundedCornerShape(6.dp),
                  colors = ButtonDefaults.buttonColors(
                      containerColor = aiTransparent
                  ),
                  border = BorderStroke(1.dp, aiWhite),
                  content = `ComposableSingletons$LoyaltyPartnersScreenKt`.`lambda-2`,
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
