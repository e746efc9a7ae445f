package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.widget.Toast
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale

/**
 * Offer page of one partner: image, description, how to avail it, and the book / explore links.
 * An offer that needs the member's partner id asks for it first and opens the link once it is known.
 */
@Composable
fun PartnersDetailScreen(
    uiState: LoyaltyLandingUiState,
    onBackPressed: (LoyaltyRoute) -> Unit,
    loyaltyExternalNav: (LoyaltyRouteExternal, String, String) -> Unit,
    loyaltyInternalNavigation: (LoyaltyRoute, Any?) -> Unit,
    loginStatus: Boolean,
    loginCall: () -> Unit,
    getAppleMemberShipId: () -> Unit,
    clearToastMessage: () -> Unit,
) {
    val context = LocalContext.current
    val item = uiState.partnerItemDetailsList.firstOrNull()
    BackHandler { onBackPressed(LoyaltyRoute.PARTNERS) }

    // The partner id arrives after getAppleMemberShipId; the book link then opens with it, once
    // for each tap (not again when the page shows once more, as on the way back from the link).
    var awaitingId by remember { mutableStateOf(false) }
    LaunchedEffect(uiState.PartnersMemberShipId, awaitingId) {
        val id = uiState.PartnersMemberShipId
        val link = item?.bookButtonLink
        if (awaitingId && item != null && !id.isNullOrEmpty() && !link.isNullOrEmpty()) {
            awaitingId = false
            val separator = if (link.contains("?")) "&" else "?"
            loyaltyExternalNav(
                LoyaltyRouteExternal.WEB_VIEW,
                "$link$separator${item.membershipParam}=$id",
                item.title.orEmpty()
            )
        }
    }
    LaunchedEffect(uiState.toastMsg) {
        if (!uiState.toastMsg.isNullOrEmpty()) {
            Toast.makeText(context, uiState.toastMsg, Toast.LENGTH_SHORT).show()
            clearToastMessage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiWhite)
            .verticalScroll(rememberScrollState())
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBackPressed(LoyaltyRoute.PARTNERS) }, content = partnersDetailsIcon)
            Text(
                text = item?.title.orEmpty(),
                style = AITypography.current.subTitleM,
                color = aiTextHeading,
            )
        }
        AsyncImage(
            model = AIUtils.getImageUrl(item?.img?.mobileImage?.path ?: uiState.selectedPartnersIconUrl),
            contentDescription = item?.img?.altText,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
        )
        Column(modifier = Modifier.padding(16.dp)) {
            item?.description?.plaintext?.let { LoadWebViewContent(it) }
            if (!item?.howToAvailTitle.isNullOrEmpty()) {
                Text(
                    text = item?.howToAvailTitle.orEmpty(),
                    style = AITypography.current.subTitleM,
                    color = aiTextHeading,
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                )
            }
            item?.howToAvailDescription?.plaintext?.let { LoadWebViewContent(it) }

            if (item?.login == true && !loginStatus) {
                // The offer is for members: signing in comes first.
                Button(onClick = loginCall, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(text = stringResource(R.string.partner_sign_in_to_avail))
                }
            } else if (!item?.bookButtonLink.isNullOrEmpty()) {
                Button(
                    onClick = {
                        if (!item?.membershipParam.isNullOrEmpty()) {
                            awaitingId = true
                            getAppleMemberShipId()
                        } else {
                            loyaltyExternalNav(
                                LoyaltyRouteExternal.WEB_VIEW,
                                item?.bookButtonLink.orEmpty(),
                                item?.title.orEmpty()
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                ) {
                    Text(text = item?.bookButtonText ?: stringResource(R.string.partner_book_now))
                }
            }
            if (!item?.exploreMoreLink.isNullOrEmpty()) {
                TextButton(
                    onClick = {
                        loyaltyExternalNav(
                            LoyaltyRouteExternal.WEB_VIEW,
                            item?.exploreMoreLink.orEmpty(),
                            item?.exploreMoreText ?: item?.title.orEmpty()
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = item?.exploreMoreText ?: stringResource(R.string.partner_explore_more), color = aiRedR500)
                }
            }
        }
    }
}

/**
 * Upper-cases the first letter of each space-separated word: "flying points" gives "Flying Points".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
