package home

import androidx.lifecycle.ViewModelProvider
import com.solvotia.airindia.ui.ui.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Job B7: the floating chat button's route opens the chatbot page in the in-app web view, over the bottom bar; back returns to Home.
class ChatAssistantRouteTest : WebPageRoutes() {
    @Test
    fun chatButtonRouteOpensTheChatbotPage() {
        launch()
        openHome()
        val base = ViewModelProvider(activity)[BaseViewModel::class.java]
        base.bottomNavigationVisibility(true) // as the tabs that show the bottom bar leave it
        // What the floating chat button does
        navController()!!.navigate("AI Chat")
        assertEquals("https://www.airline.example/content/airline/in/en/chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true", loadedUrl())
        assertFalse(base.uiState.value.bottomNavigationVisibility)
        // Back from the chat returns to Home, whose bottom bar and chat button show again.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { base.uiState.value.bottomNavigationVisibility }
        assertEquals("Home", navController()!!.currentBackStackEntry?.destination?.route)
        assertTrue(base.uiState.value.bottomNavigationVisibility)
    }
}
