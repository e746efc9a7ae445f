package home

import org.junit.Assert.assertEquals
import org.junit.Test

// Job B7: the floating chat button's route opens the chatbot page in the in-app web view.
class ChatAssistantRouteTest : WebPageRoutes() {
    @Test
    fun chatButtonRouteOpensTheChatbotPage() {
        launch()
        openHome()
        // What the floating chat button does
        navController()!!.navigate("AI Chat")
        assertEquals("https://www.airline.example/content/airline/in/en/chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true", loadedUrl())
    }
}
