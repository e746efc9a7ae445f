package home

import analytics.AnalyticsRouteTest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.consent.BannerEventListener
import com.adobe.marketing.mobile.MobileCore
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The floating chat button logs its click ("AI Bot", "Ask AI Agent") and opens the chatbot page in
// the in-app web view, over the bottom bar; back returns to Home.
class ChatAssistantRouteTest : WebPageRoutes() {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun chatButtonLogsItsClickAndOpensTheChatbotPage() {
        MobileCore.registerExtensions(listOf(AnalyticsRouteTest.Hub::class.java), null)
        AnalyticsRouteTest.heard.clear()
        // The user has accepted all on the consent banner.
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        launch()
        openHome()
        val base = ViewModelProvider(activity)[BaseViewModel::class.java]
        base.bottomNavigationVisibility(true) // as the tabs that show the bottom bar leave it
        // The floating chat button
        val chat = {
            views(activity.window.decorView).filterIsInstance<RootForTest>().firstNotNullOfOrNull { root ->
                root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(activity.getString(R.string.acc_chat_bot_img)) == true
                }
            }
        }
        idleUntil { chat() != null }
        chat()!!.config[SemanticsActions.OnClick].action!!()
        assertEquals("https://www.airline.example/content/airline/in/en/chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true", loadedUrl())
        val click = AnalyticsRouteTest.heard.toList().mapNotNull { it.eventData?.get("xdm") as? Map<String, Any?> }
            .single { ((it["web"] as? Map<String, Any?>)?.get("webInteraction") as? Map<String, Any?>)?.get("name") == "Ask AI Agent" }
        assertEquals("web.webInteraction.linkClicks", click["eventType"])
        assertEquals("AI Bot", ((click["_airindia"] as? Map<String, Any?>)?.get("pageInfo") as? Map<String, Any?>)?.get("pageName"))
        assertFalse(base.uiState.value.bottomNavigationVisibility)
        // Back from the chat returns to Home, whose bottom bar and chat button show again.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { base.uiState.value.bottomNavigationVisibility }
        assertEquals("Home", navController()!!.currentBackStackEntry?.destination?.route)
        assertTrue(base.uiState.value.bottomNavigationVisibility)
    }
}
