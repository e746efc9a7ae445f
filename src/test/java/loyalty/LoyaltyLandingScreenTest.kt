package loyalty

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse.Data.WhatsnewList.WhatsnewListItem
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.WhatsNewItem
import org.junit.Assert.assertNotEquals

/** The signed-out landing's banner offers sign-in by mobile or e-mail OTP and joining, each under its own label. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyLandingScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private fun landing(whatsNew: List<WhatsnewListItem>? = null, onSignUpClick: (String) -> Unit = {}) = compose.setContent {
        LoyaltyLandingScreen(
            BaseUIState(isConnected = true),
            LoyaltyLandingUiState(loyaltyLandingDetails = listOf(LoyaltyLandingBanner(id = "B1", title = "Earn on every flight")), whatsNewList = whatsNew),
            onSignUpClick = onSignUpClick, retryCall = {}, click = { _, _, _ -> }, updateNavigatedFrom = {},
            updateSelectedWhatsNewItem = {}, scrollState = rememberScrollState(),
            whatIsNewPagerState = rememberPagerState { (whatsNew?.size ?: 0) * 2000 }, isInfinityScrollDone = mutableStateOf(false),
            okayClick = {}, clearProfileError = {},
        )
    }

    @Test
    fun bannerButtonsSignInOrJoin() {
        val picked = mutableListOf<String>()
        landing { picked += it }
        compose.onAllNodesWithText("Sign in with mobile OTP").onFirst().performClick()
        compose.onAllNodesWithText("Sign in with email OTP").onFirst().performClick()
        compose.onAllNodesWithText("Not a member yet? Sign up").onFirst().performClick()
        assertEquals(listOf("sign_in_with_phone", "sign_in_with_email", "sign_up"), picked)
    }

    /** The view model's built-in What's New items carry a title and no short description: their cards show (it threw on resource id 0). */
    @Test
    fun builtInWhatsNewCardShows() {
        landing(listOf(WhatsnewListItem(title = R.string.whats_new_family_pool_title, id = 1, type = "1")))
        val title = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.whats_new_family_pool_title)
        compose.onAllNodesWithText(title.uppercase()).onFirst().assertExists()
    }

    /** A neighbouring What's New card's image shifts against the swipe, so the next page's image leaves its card's right edge bare (it shifted right, with the swipe). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextCardImageShiftsAgainstTheSwipe() {
        compose.setContent {
            Box(Modifier.width(200.dp).background(Color.White)) {
                WhatsNewItem(WhatsnewListItem(title = R.string.whats_new_family_pool_title, id = 1), rememberPagerState { 3 }, Modifier.fillMaxWidth(), page = 1, screenWidth = 50.dp)
            }
        }
        compose.waitForIdle()
        val view = (compose as androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>).activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        val d = view.resources.displayMetrics.density
        // The image spans 4dp to 196dp; it shifts by 50 pixels, so the side it leaves is bare.
        assertNotEquals(android.graphics.Color.WHITE, shot.getPixel((4 * d + 10).toInt(), (80 * d).toInt()))
        assertEquals(android.graphics.Color.WHITE, shot.getPixel((196 * d - 10).toInt(), (80 * d).toInt()))
    }
}
