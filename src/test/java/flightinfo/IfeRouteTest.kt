package flightinfo

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.ife.viewmodel.IFEViewModel
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleUntil
import start.pauseFrames

// From the start: the Menu's What's On My AI entry opens the IFE guide, whose view model
// fetches the guide from the back-end stand-in, stores it in the database and shows its sections.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IfeRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }


    @Test
    fun menuOpensTheGuideWithTheSectionsOfTheBackEnd() {
        OnBoardingRepository(ApplicationProvider.getApplicationContext()).setUserOnBoarded(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = { StartApp().findNavController(activity) }
        idleUntil { navController()?.currentBackStackEntry?.destination?.route == "Home" }
        val entry = navController()!!.currentBackStackEntry!!
        ViewModelProvider(entry)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null)
        idleUntil { entry.viewModelStore.keys().any { MenuViewModel::class.java.name in it } }

        pauseFrames() // the guide shows a looping Lottie loader while it loads
        ViewModelProvider(entry)[MenuViewModel::class.java].setSelectedRoute(MenuRoute.WHATS_ON_MY_AI_IFE)
        idleUntil { entry.viewModelStore.keys().any { IFEViewModel::class.java.name in it } }
        val ife = ViewModelProvider(entry)[IFEViewModel::class.java]
        idleUntil { ife.actions.value == WhatsOnMyAIIfeActions.ShowIfeContents }

        assertEquals(WhatsOnMyAIIfeActions.ShowIfeContents, ife.actions.value)
        val sections = ife.ifeContents.value!!.filterIsInstance<WhatsOnMyAIUIData>()
        // In the guide's own order, whatever the order of the back end's sections
        assertEquals(
            listOf("BoredomJustMissedItsFlight", "Magazine", "IFEContents", "Languages", "ExploreEntertainment"),
            sections.map { it::class.simpleName }
        )
        val contents = sections.filterIsInstance<WhatsOnMyAIUIData.IFEContents>().single().contents
        assertEquals(listOf("Movies", "Kids"), contents.categoriesListForUIState.value)
        assertEquals(listOf("New releases"), contents.subCategoriesListForUIState.value)
        val magazine = sections.filterIsInstance<WhatsOnMyAIUIData.Magazine>().single()
        assertEquals("ife/magazine.pdf" to "ife/magazine.png", magazine.magazinePdfUrl to magazine.magazineImageUrl)
        assertEquals(listOf("Live TV", "Wi-Fi"), sections.filterIsInstance<WhatsOnMyAIUIData.ExploreEntertainment>().single().items!!.map { it.title })

        // The guide stands in the database for the next opening
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val stored = runBlocking { component.ifeRepository.get().getIFEContentFromDB() }!!
        assertEquals(5, stored.sections.size)
        assertEquals(listOf("Hello", "Thank you"), stored.pageContentLanguages.map { it.translation })

        // The magazine's link downloads its PDF into the cache (the viewer's PdfRenderer runs out of
        // memory under Robolectric, so the viewer is not opened here)
        runBlocking { ife.loadMagazinePdf("ife/magazine.pdf") }
        idleUntil { ife.magazineUi.value.magazineState is DownloadState.Finished }
        val saved = (ife.magazineUi.value.magazineState as DownloadState.Finished).fileName
        assertTrue(java.io.File(saved).readText().startsWith("%PDF"))
    }
}
