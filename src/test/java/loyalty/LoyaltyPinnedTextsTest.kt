package loyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse.Data.WhatsnewList.WhatsnewListItem
import com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components.FamilyPoolTopCard
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components.InformationBox
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryContactSuccessContent
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryEmailOtpContent
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.screens.UpdatePrimaryPhoneOtpContent
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryEmailOtpState
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryPhoneOtpState
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.whatisnewdetails.WhatIsNewDetailsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Raw resource ids of the primary-phone update, family pool card, minor information box and What's new detail draw their own texts; the e-mail OTP countdown reads in seconds. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPinnedTextsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun phoneUpdateFamilyPoolAndMinorBoxShowTheirTexts() {
        var signIn = 0
        compose.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                UpdatePrimaryPhoneOtpContent(
                    UpdatePrimaryPhoneOtpState(phoneWithCountryCode = "+91 9000000009", retryCount = 2),
                    verifyOtp = {}, resendOtp = {}, updateOtp = {}, clearFocus = {},
                )
                UpdatePrimaryContactSuccessContent(isEmail = false, navigateToSignIn = { signIn++ })
                UpdatePrimaryEmailOtpContent(UpdatePrimaryEmailOtpState(timerValue = 17, isTimerRunning = true), {}, {}, {}, {})
                FamilyPoolTopCard("1/8", "Rao family", "Asha Rao", "01 Jan 2024", "70:30", "BENEFICIARY", "12,500", "")
                InformationBox { Text("Minors need a guardian") }
            }
        }
        compose.onNodeWithText("PRIMARY MOBILE NUMBER").assertExists()
        compose.onNodeWithText("Sent to +91 9000000009").assertExists()
        compose.onNodeWithText("You have 2 attempts left").assertExists()
        compose.onNodeWithText("email 17s", substring = true).assertExists()
        compose.onNodeWithText("MOBILE NUMBER UPDATED").assertExists()
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
        assertEquals(1, signIn)
        compose.onNodeWithText("Head of pool: ", substring = true).assertExists()
        compose.onNodeWithText("Reward points").assertExists()
        compose.onNodeWithText("Important information").assertExists()
        compose.onNodeWithContentDescription("Information").assertExists()
    }

    @Test
    fun signedInMemberOpensTheFamilyPoolFromItsWhatsNewCard() {
        val opened = mutableListOf<LoyaltyRoute>()
        val item = WhatsnewListItem(
            id = 1, type = "1",
            detailedCard = WhatsnewListItem.DetailedCard(
                title = R.string.whats_new_family_pool_title, shortDescription = R.string.whats_new_family_pool_description,
                description = WhatsnewListItem.DetailedCard.Description(plaintext = R.string.whats_new_family_pool_description),
            ),
        )
        compose.setContent {
            WhatIsNewDetailsScreen(
                appBarEndingIcon = R.drawable.ic_whats_new_border, data = item, placeholderImage = ColorPainter(Color.Gray),
                gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black)), onBackPressed = {},
                onClick = { route, _ -> opened += route }, loginState = true, signUp = {}, uiState = LoyaltyLandingUiState(),
            )
        }
        compose.onNodeWithText("View family pool").performClick()
        assertEquals(listOf(LoyaltyRoute.FAMILY_POOL), opened)
    }

    /** The What's new tier cards (the earn table, type 2, and the tiers slider, type 3) style each tier by its name's text; a name matching none left the style unset and threw. */
    @Test
    fun whatsNewTierCardsShowEachTier() {
        val tiers = listOf(R.string.what_new_blue, R.string.what_new_silver, R.string.what_new_gold, R.string.what_new_platinum)
            .map { WhatsnewListItem.DetailedCard.Description.Tiers(tierName = it, flight = "30 ", tierPoints = "6", rewardPoints = "8",
                tierPointsDescription = R.string.what_new_gold_upgrade_certificate, flightDescription = R.string.what_new_gold_companion_certificate) }
        fun card(type: String) = WhatsnewListItem(id = 4, type = type, detailedCard = WhatsnewListItem.DetailedCard(
            title = R.string.what_new_tiers_reimagined_title, description = WhatsnewListItem.DetailedCard.Description(tierList = tiers)))
        compose.setContent {
            Column {
                for (type in listOf("2", "3")) Box(Modifier.height(600.dp)) {
                    WhatIsNewDetailsScreen(
                        appBarEndingIcon = R.drawable.ic_whats_new_border, data = card(type), placeholderImage = ColorPainter(Color.Gray),
                        gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black)), onBackPressed = {},
                        onClick = { _, _ -> }, loginState = false, signUp = {}, uiState = LoyaltyLandingUiState(),
                    )
                }
            }
        }
        assertTrue(compose.onAllNodesWithText("RED").fetchSemanticsNodes().size >= 2)
        compose.onAllNodesWithText("PLATINUM")[0].assertExists()
        // the earn table's headings stand over their own columns: reward points, then tier points
        fun left(text: String) = compose.onAllNodesWithText(text)[0].performScrollTo().fetchSemanticsNode().boundsInRoot.left
        assertEquals(left("8"), left("Reward point updated"), 1f)
        assertEquals(left("6"), left("Tier tag"), 1f)
    }
}
