/*
 * Builds a voucher details screen from Compose parts: a header with a back icon, the selected
 * voucher from uiState when one is present, and two collapsible cards below it. The cards list
 * redemption steps and restrictions taken from string-array resources. Each ExpandableCard keeps
 * its own open or closed state, and only when open does it hand its lines to
 * ListItemWithBulletPoint, which draws one bullet row per line. When tacLinkStatus is true, that
 * list also gets a tappable terms bullet that calls onWebViewLoad. System back and the header icon
 * both report LoyaltyRoute.VOUCHERS to onBackPressed.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiRedR600
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Collapsible card with a one-line title and a rotating arrow. The body is composed only while the
 * card is open, so a closed card costs nothing for its list. onWebViewLoad is only passed down to
 * the bullet list.
 */
@Composable
fun ExpandableCard(data: String, voucherRedeemSteps: Array<String>, tacLinkStatus: Boolean, onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, webViewLink: String) -> Unit) {
    // Plain remember, not rememberSaveable, so the card goes back to closed after a configuration
    // change or after it leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the down arrow points up while the card is open. The
    // empty label only affects animation tooling.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    // Tapping anywhere on the card toggles the same flag as the arrow button, so both paths stay
    // in sync.
    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .background(aiWhite),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        onClick = {
            expanded = !expanded
        },

        ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(aiWhite)
        ) {

            Row(
                modifier = Modifier
                    .padding(start = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weights 6 and 1 split the row width in a 6:7 and 1:7 ratio between the title
                // and the arrow. Long titles are cut to one line with an ellipsis instead of
                // wrapping.
                Text(
                    text = data,
                    modifier = Modifier
                        .padding(8.dp)
                        .weight(6f),
                    style = AITypography.current.subTitleLN,
                    color = aiBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The rotation is applied to the button itself, so the whole touch target turns
                // with the icon.
                IconButton(
                    modifier = Modifier
                        .weight(1f)
                        .rotate(rotationState),
                    onClick = {
                        expanded = !expanded
                    }
                )
                {
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        contentDescription = "",
                        tint = aiBlack
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = aiGreyG50
            )

            // Leaving the list out of composition, rather than hiding it, makes the card shrink
            // back to its header height when it is closed.
            if (expanded) {
                Column(
                    modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 16.dp)
                ) {
                    ListItemWithBulletPoint(
                        items = voucherRedeemSteps,
                        tacLinkStatus = tacLinkStatus,
                        color = aiLightGray,
                        onWebViewLoad = onWebViewLoad
                    )
                }
            }
        }
    }
}

/**
 * Draws a bullet and text row for each entry in items, in array order, all in the given color.
 * When tacLinkStatus is true, it adds one more bullet whose sentence holds a tappable terms link.
 * An empty array draws no rows, but the link row still appears if the flag is set.
 */
@Composable
fun ListItemWithBulletPoint(
    items: Array<String>,
    tacLinkStatus: Boolean,
    color: Color,
    onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, webViewLink: String) -> Unit
) {
    // The same resource string is used both as the annotation tag and as the visible link text. A
    // tap lookup only matches annotations that carry this exact tag.
    val termsAndCondition = stringResource(R.string.solve_syntax_title)

    items.forEach { item ->
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = 12.dp, end = 6.dp)
        ) {
            Text(
                text = "•",
                color = color,
                fontWeight = FontWeight.Bold,
                style = AITypography.current.bodyMedium,
            )
            Text(
                text = item,
                modifier = Modifier.padding(start = 6.dp),
                color = color,
                style = AITypography.current.bodyMedium,
            )
        }
    }

    if(tacLinkStatus) {
        // Built as three segments: a lead-in in the list color, the red link text, and a closing
        // phrase in the list color. They are joined by single spaces.
        val updatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(color = color)) {
                append(stringResource(R.string.full_terms_apply))
            }
            append(" ")
            // The annotation covers only the text appended before pop(), so only the red link word
            // responds to taps.
            pushStringAnnotation(
                tag = termsAndCondition,
                annotation = "https://www.carrier.example/loyalty/terms-conditions.html"
            )
            withStyle(style = SpanStyle(color = aiRedR600)) {
                append(termsAndCondition)
            }
            // Without this pop, the annotation would run on over the trailing space and the
            // closing phrase, and they would open the page too.
            pop()
            append(" ")
            withStyle(style = SpanStyle(color = color)) {
                append(stringResource(R.string.to_apply))
            }
        }

        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = 12.dp, end = 6.dp)
        ) {
            Text(
                text = "•",
                color = color,
                fontWeight = FontWeight.Bold,
                style = AITypography.current.bodyMedium,
            )
            // onClick receives the character offset of the tap. With start and end both set to
            // that offset, only annotations that cover that single character are returned.
            ClickableText(
                modifier = Modifier.padding(start = 6.dp),
                style = AITypography.current.bodyMedium,
                text = updatedString,
                onClick = { offset ->
                    // Opens the terms page only when the tap lands on the annotated link text
                    updatedString.getStringAnnotations(
                        tag = termsAndCondition,
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // The address passed here is a separate literal that repeats the
                        // annotation's value. The value in the found annotation is not read.
                        onWebViewLoad(
                            LoyaltyRouteExternal.WEB_VIEW,
                            "https://www.carrier.example/loyalty/terms-conditions.html"
                        )
                    }
                }
            )
        }
    }
}

/**
 * Composes the voucher details page from uiState and forwards user actions through the callbacks
 * it is given. fetchPublicKey and context are declared here but not used in the code shown.
 */
@Composable
fun VoucherDetails(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (loyaltyRoute: LoyaltyRoute) -> Unit,
    onVoucherClicked: (loyaltyRoute: LoyaltyRoute) -> Unit,
    fetchPublicKey: () -> Unit,
    saveSelectedVoucher: (voucherResponse: VouchersResponse.ResponsePayload.VouchersData) -> Unit,
    checkAndUpdateNetworkStatus: () -> Unit,
    onWebViewLoad: (loyaltyRouteExternal: LoyaltyRouteExternal, webViewLink: String) -> Unit
) {
    val context = LocalContext.current
    OnPageLoadEvent("Loyalty vouchers details")
    // The Unit key runs the network check once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        checkAndUpdateNetworkStatus()
    }

    // Intercepts system back so that it takes the same route as the header icon below.
    BackHandler {
        onBackPressed(LoyaltyRoute.VOUCHERS)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 56.dp)
    ) {
        Top_Header(
            icon = R.drawable.ic_back,
            buttontext = stringResource(R.string.select_benefit).uppercase(),
            onLeadingIconClicked = {
                onBackPressed(LoyaltyRoute.VOUCHERS)
            },
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(
                    color = aiBackgroundDefault,
                )
                .padding(start = 18.dp, top = 18.dp, end = 18.dp)
        ) {

            // Both resource arrays are read inside this block. The first card gets the redeem
            // steps and the second gets the restrictions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = aiWhite,
                    )
            ) {
                val voucherRedeemSteps = stringArrayResource(R.array.voucher_redeem_steps)
                val voucherRestrictions = stringArrayResource(R.array.voucher_restrictions)

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = aiWhite,
                        )
                        .padding(start = 8.dp, top = 10.dp, end = 8.dp)
                ) {
                    // Copying the value into a local val lets the null check smart-cast it. When
                    // no voucher is selected, this area stays empty apart from its padding.
                    val voucherItem = uiState.voucherItem
                    if(voucherItem!=null) {
                        VoucherItem(
                            item = voucherItem,
                            uiState = uiState,
                            onVoucherClicked = onVoucherClicked,
                            saveSelectedVoucher = saveSelectedVoucher,
                            isVoucherRedeem = false,
                        )
                    }
                }
                // Only this inner column scrolls, so the voucher summary above stays fixed while
                // the cards scroll under it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 14.dp),
                        verticalArrangement =  Arrangement.spacedBy(2.dp, alignment = Alignment.Top)
                    ) {
                        // The redeem steps card has no terms link.
                        ExpandableCard(
                            data = stringResource(R.string.how_to_redeem),
                            voucherRedeemSteps = voucherRedeemSteps,
                            tacLinkStatus = false,
                            onWebViewLoad = onWebViewLoad
                        )
                        // Only the restrictions card passes true, so the terms bullet appears at
                        // the end of the restrictions list alone.
                        ExpandableCard(
                            data = stringResource(R.string.voucher_restrictions_title),
                            voucherRedeemSteps = voucherRestrictions,
                            tacLinkStatus = true,
                            onWebViewLoad = onWebViewLoad
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
        // Fixed gap after the content block, added on top of the column's bottom padding.
        Spacer(modifier = Modifier.height(50.dp))
    }
}
