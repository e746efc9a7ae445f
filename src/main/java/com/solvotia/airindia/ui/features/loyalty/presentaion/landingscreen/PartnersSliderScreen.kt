/*
 * Renders the partner-offers carousel on the loyalty landing screen. It sorts the supplied offers
 * by the dateConversion value of their lastModifierTime in descending order, keeps at most five,
 * and shows each as a clickable banner card in an auto-scrolling InfinityHorizontalPager with a
 * dots indicator. When viewAllPartnerOffersViewsEnabled is true, a red heading and a description
 * appear above the carousel and an outlined view-all button appears below it. Nothing here
 * navigates directly: a card click hands LoyaltyRoute.PARTNERS_DETAILS and the offer's partner
 * code, image and title to onPartnersItemClick, and the button logs an analytics link click before
 * calling onViewButtonClicked with LoyaltyRoute.PARTNERS.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.ui.button2.OutlinedButton
import buttonstyles.AIButtonBorder
import buttonstyles.AIButtonColors
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.features.home.presentation.components.InfinityHorizontalPager
import com.solvotia.airindia.ui.features.home.presentation.homeStartAndEndPadding
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist.dateConversion
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiGray800
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiWhite
import indicators.DotsIndicator
import app.typography.AppColors
import texts.AIText
import texts.TextSpacing
import java.util.Locale

/**
 * A null partnersSliderData skips the carousel entirely, while the optional heading, description
 * and button still depend only on viewAllPartnerOffersViewsEnabled, which defaults to false so
 * callers get the bare carousel unless they opt in.
 */
@Composable
fun PartnersSliderScreen(
    modifier: Modifier,
    partnersSliderData: List<PartnersOffersData.PartnersadsDataItem>?,
    viewAllPartnerOffersViewsEnabled:Boolean=false,
    onPartnersItemClick: (LoyaltyRoute, String, String, String) -> Unit,
    onViewButtonClicked: (LoyaltyRoute, Any?, Any?) -> Unit


) {

    val context = LocalContext.current

    Box(modifier) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

            // The same flag is checked again below for the view-all button, so the heading,
            // description and button always appear or disappear together.
            if(viewAllPartnerOffersViewsEnabled){

                Text(
                    text = stringResource(id = R.string.lbl_lyltMmbLandNewsAndAlert),
                    style = AITypography.current.subTitleSWide,
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 12.dp)
                        .homeStartAndEndPadding(),
                    color = AiRedR500,
                    textAlign = TextAlign.Center
                )


                Text(
                    text = stringResource(id = R.string.lbl_lyltMmbLandPsnzdOffrsDesc),
                    style = AITypography.current.bodyMedium,
                    modifier = Modifier.padding(bottom = 16.dp).homeStartAndEndPadding(),
                    color = AiBlack,
                    textAlign = TextAlign.Center
                )


            }



            // The comparator passes o2 before o1 to compareValues, which reverses natural order
            // and gives a descending sort; a missing lastModifierTime is converted as an empty
            // string instead of failing. With eight offers, take(5) keeps the first five after
            // sorting; with three, all three remain.
            if (partnersSliderData != null) {
                // newest offers first, at most five of them
                val filteredList =
                    partnersSliderData
                        .sortedWith { o1, o2 ->
                            compareValues(
                                dateConversion(o2.lastModifierTime ?: ""),
                                dateConversion(o1.lastModifierTime ?: "")
                            )
                        }
                        .take(5)

                // Visibility is keyed on the unsorted input list, but take(5) of a non-empty list
                // is never empty, so this agrees with the filteredList check below.
                AnimatedVisibility(visible = partnersSliderData.isNotEmpty()) {
                    // The firstOrNull check adds nothing beyond isNotEmpty, because the list's
                    // element type is non-null; together they keep the pager from being built with
                    // zero pages.
                    if (filteredList.isNotEmpty() && filteredList.firstOrNull() != null) {

                       // itemCount caps the raw size at 5, which always equals filteredList.size,
                       // so every index handed to content stays inside filteredList. For example,
                       // 8 offers give 5 pages and 2 offers give 2. The indicator uses the same
                       // capped count so its dots match the pages, and autoScrollTime sets how
                       // often the pager advances by itself.
                       InfinityHorizontalPager(
                            modifier = Modifier
                                .fillMaxWidth(1f),
                            itemCount = if (partnersSliderData.size > 5) 5 else partnersSliderData.size,
                            content = { index: Int ->

                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(190.dp)
                                        .homeStartAndEndPadding()
                                        .composed {
                                            // remember needs a composition, so the interaction
                                            // source is created inside composed rather than
                                            // directly in the modifier chain; this keeps one
                                            // source per card across recompositions.
                                            val interactionSource = remember { MutableInteractionSource() }
                                            // Each click reads the offer at the current page
                                            // index, and null partnerCode, image or title values
                                            // are passed on as empty strings, so the callback
                                            // always receives three non-null strings.
                                            clickable(

                                                // disabled the ripple effect
                                                interactionSource =interactionSource,
                                                indication = null,
                                                onClick = {
                                                    onPartnersItemClick(
                                                        LoyaltyRoute.PARTNERS_DETAILS,
                                                        filteredList[index].partnerCode ?: "",
                                                        filteredList[index].image ?: "",
                                                        filteredList[index].title ?: ""
                                                    )
                                                })
                                        },
                                    shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
                                    content = {


                                        Box {

                                            // The banner URL is built by AIUtils.getImageUrl from
                                            // bannerImage (an empty string when absent). The
                                            // launcher drawable serves as placeholder, error and
                                            // fallback alike, and Crop fills the 190dp card
                                            // without letterboxing.
                                            AsyncImage(
                                                model = AIUtils.getImageUrl(
                                                    filteredList[index].bannerImage ?: ""
                                                ),
                                                contentDescription = "",
                                                modifier = Modifier.fillMaxSize(),
                                                placeholder = painterResource(id = R.drawable.ic_launcher_foreground),
                                                error = painterResource(id = R.drawable.ic_launcher_foreground),
                                                fallback = painterResource(id = R.drawable.ic_launcher_foreground),
                                                contentScale = ContentScale.Crop
                                            )

                                            // This overlay is drawn after the image in the same
                                            // Box, so it sits on top. It runs from fully
                                            // transparent at the top, through 50% black at
                                            // mid-height, to 90% black at the bottom, darkening
                                            // the area where the white title and description sit.
                                            Box(modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight()
                                                .background(
                                                    brush = Brush.verticalGradient(
                                                        0.0f to Color.Transparent,
                                                        0.5f to Color.Black.copy(alpha = 0.5f),
                                                        1.0f to Color.Black.copy(alpha = 0.9f)
                                                    )
                                                ))


                                            // This column covers the whole card; the fixed spacer
                                            // plus the bottom-arranged inner column keep the text
                                            // in the lower part of the banner.
                                            Column(
                                                modifier = Modifier.fillMaxSize(),
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {

                                                // The 70dp gap reserves the top of the card for the
                                                // image, so even long text never starts higher than
                                                // this.
                                                Spacer(modifier = Modifier.height(70.dp))

                                                // Arrangement.Bottom stacks the title, the
                                                // description and the trailing 35dp spacer against
                                                // the card's bottom edge, so short text hugs the
                                                // bottom instead of following the 70dp spacer.
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .padding(horizontal = 8.dp),
                                                    verticalArrangement = Arrangement.Bottom,
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {

                                                    // Locale.ROOT makes the uppercase conversion
                                                    // independent of the device language, so the same
                                                    // title always produces the same capitals; two lines
                                                    // at most, then an ellipsis.
                                                    AIText(
                                                        text = filteredList[index].title?.uppercase(
                                                            Locale.ROOT
                                                        ) ?: "",
                                                        color = AiWhite,
                                                        textAlign = TextAlign.Center,
                                                        overflow = TextOverflow.Ellipsis,
                                                        maxLines = 2,
                                                        style = AITypography.current.subTitleM,
                                                        spacing = TextSpacing.Multiplier(1.5f)

                                                        )
                                                    // A fixed 15dp separates the title from the
                                                    // description regardless of how many lines each
                                                    // uses.
                                                    Spacer(modifier = Modifier.height(15.dp))


                                                    // The description may use up to three lines before
                                                    // an ellipsis, one more than the title, and falls
                                                    // back to an empty string when absent.
                                                    AIText(
                                                        text = filteredList[index].description
                                                            ?: "",
                                                        color = AiWhite,
                                                        textAlign = TextAlign.Center,
                                                        overflow = TextOverflow.Ellipsis,
                                                        maxLines = 3,
                                                        style = AITypography.current.bodySmallSemiBold,
                                                        spacing = TextSpacing.Multiplier(1.4f)

                                                        )
                                                    // This trailing spacer lifts the text 35dp above the
                                                    // card's bottom edge, which keeps it clear of the
                                                    // dots indicator the pager draws at the bottom.
                                                    Spacer(modifier = Modifier.height(35.dp))
                                                }
                                            }
                                        }
                                    })
                            },
                            indicator = { index ->

                             DotsIndicator(
                                 Modifier
                                     .padding(bottom = 8.dp)
                                     .wrapContentWidth(),
                                 if (partnersSliderData.size > 5) 5 else partnersSliderData.size,
                                 index,
                                 AiWhite,
                                 AiGray800,
                                 6.dp
                             )

                            },
                            autoScrollTime = 3000

                        )

                    }
                }
            }


            // This condition is independent of the carousel, so the button appears even when
            // partnersSliderData is null or empty, as long as the flag is set.
            if(viewAllPartnerOffersViewsEnabled){

                // The click first records the analytics link event and only then calls
                // onViewButtonClicked with LoyaltyRoute.PARTNERS and two null arguments, so the
                // event is logged before the caller navigates away.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .homeStartAndEndPadding()
                        .padding(top = 24.dp, bottom = 24.dp),
                    border = AIButtonBorder(borderStroke = BorderStroke(1.dp, AiRedR500)),
                    colors = AIButtonColors(
                        AppColors.accent,
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = AppColors.background,
                            contentColor = AppColors.primary,
                            disabledContainerColor = AppColors.background,
                            disabledContentColor = AppColors.disabled
                        )
                    ),
                    text = stringResource(id = R.string.btn_hmVwAllPCCtaLbl),
                    onClick = { 
                        
                        AnalyticsTracker.trackLinkClick("Loyalty Landing",
                            "Loyalty View All Partner Offer","Loyalty Landing", null, false)
                        onViewButtonClicked.invoke(LoyaltyRoute.PARTNERS,null,null)

                    }
                )

            }


        }

    }

}
