package loyalty

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData.PartnersadsDataItem
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist.PartnersScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData.Data.PartnerofferDetailsList.Item
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails.PartnersDetailScreen
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import com.solvotia.airindia.ui.core.helper.AIUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partners list opens a partner's offers; an offer that needs the member's partner id opens its link with that id. */
@RunWith(RobolectricTestRunner::class)
class PartnersDetailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun memberOfferAsksForThePartnerIdThenOpensTheLinkWithIt() {
        val offer = Item(
            title = "Music Y free trial", bookButtonText = "Claim",
            bookButtonLink = "https://www.music.example/redeem", membershipParam = "memberId", login = true,
        )
        val state = mutableStateOf(LoyaltyLandingUiState(partnerItemDetailsList = listOf(offer)))
        var idRequests = 0
        val opened = mutableListOf<Pair<LoyaltyRouteExternal, String>>()
        compose.setContent {
            PartnersDetailScreen(
                uiState = state.value,
                onBackPressed = {},
                loyaltyExternalNav = { route, url, _ -> opened += route to url },
                loyaltyInternalNavigation = { _, _ -> },
                loginStatus = true,
                loginCall = {},
                getAppleMemberShipId = { idRequests++ },
                clearToastMessage = {},
            )
        }
        compose.onNodeWithText("Claim").performClick()
        assertEquals(1, idRequests)
        assertEquals(emptyList<Pair<LoyaltyRouteExternal, String>>(), opened)

        state.value = state.value.copy(PartnersMemberShipId = "AI100200300")
        compose.waitForIdle()
        assertEquals(
            listOf(LoyaltyRouteExternal.WEB_VIEW to "https://www.music.example/redeem?memberId=AI100200300"),
            opened
        )
    }

    // Back from the partner's link the page shows again with the id known: it stays, and a new tap opens the link again.
    @Test
    fun pageShownAgainWithTheIdKnownOpensTheLinkOnlyOnATap() {
        val offer = Item(title = "Music Y", bookButtonText = "Claim", bookButtonLink = "https://www.music.example/redeem", membershipParam = "memberId")
        val opened = mutableListOf<String>()
        compose.setContent {
            PartnersDetailScreen(
                LoyaltyLandingUiState(partnerItemDetailsList = listOf(offer), PartnersMemberShipId = "AI100200300"), {},
                { _, url, _ -> opened += url }, { _, _ -> }, loginStatus = true, loginCall = {}, getAppleMemberShipId = {}, clearToastMessage = {},
            )
        }
        compose.waitForIdle()
        assertEquals(emptyList<String>(), opened)
        compose.onNodeWithText("Claim").performClick()
        compose.waitForIdle()
        assertEquals(listOf("https://www.music.example/redeem?memberId=AI100200300"), opened)
    }

    @Test
    fun signedOutMemberIsAskedToSignInFirst() {
        val offer = Item(title = "Music Y", bookButtonLink = "https://www.music.example/redeem", login = true)
        var signIns = 0
        compose.setContent {
            PartnersDetailScreen(
                LoyaltyLandingUiState(partnerItemDetailsList = listOf(offer)), {}, { _, _, _ -> }, { _, _ -> },
                loginStatus = false, loginCall = { signIns++ }, getAppleMemberShipId = {}, clearToastMessage = {},
            )
        }
        compose.onNodeWithText("Sign in to avail this offer").performClick()
        assertEquals(1, signIns)
    }

    /** The partners list puts "All" before its categories, filters by the chosen one and opens a card's partner offers. */
    @Test
    fun partnersListFiltersByCategoryAndOpensTheOffers() {
        val offers = listOf(
            PartnersadsDataItem(partnerCode = "LH", title = "Miles on Lufthansa", category = "Airlines", image = "/lh.png"),
            PartnersadsDataItem(partnerCode = "TJ", title = "Taj stays", category = "Hotels", image = "/tj.png"),
        )
        val state = mutableStateOf(LoyaltyLandingUiState(partnersAdsList = offers))
        val opened = mutableListOf<Triple<LoyaltyRoute, String, String>>()
        compose.setContent {
            PartnersScreen(
                BaseUIState(), {}, state.value, { route, code, image -> opened += Triple(route, code, image) }, {},
                onUpdatePartnerSelectedIndex = { state.value = state.value.copy(selectedPartnerIndex = it) },
            )
        }
        compose.onNodeWithText("Hotels").performClick()
        compose.waitForIdle()
        assertEquals(1, state.value.selectedPartnerIndex)
        compose.onAllNodesWithText("Taj stays").onLast().performClick()
        assertEquals(listOf(Triple(LoyaltyRoute.PARTNERS_DETAILS, "TJ", "/tj.png")), opened)
    }

    /** The offer page's picture is the offer's own image, asked from the content host. */
    @Test
    fun offerPageAsksForItsImageOnTheContentHost() {
        val asked = mutableListOf<Any>()
        Coil.setImageLoader(ImageLoader.Builder(ApplicationProvider.getApplicationContext()).components {
            add(Interceptor { chain -> asked += chain.request.data; chain.proceed(chain.request) })
        }.build())
        try {
            val offer = Item(title = "Music Y", img = Item.Img(mobileImage = Item.MobileImage(path = "/content/dam/partners/musicy.png")))
            compose.setContent {
                PartnersDetailScreen(
                    LoyaltyLandingUiState(partnerItemDetailsList = listOf(offer), selectedPartnersIconUrl = "/content/dam/partners/musicy-logo.png"),
                    {}, { _, _, _ -> }, { _, _ -> }, loginStatus = true, loginCall = {}, getAppleMemberShipId = {}, clearToastMessage = {},
                )
            }
            compose.waitUntil(5_000) { asked.isNotEmpty() }
            assertEquals(AIUtils.getImageUrl("/content/dam/partners/musicy.png"), asked.first())
        } finally {
            Coil.reset()
        }
    }
}
