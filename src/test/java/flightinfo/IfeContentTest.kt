package flightinfo

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ife.IfeRepositoryImpl
import app.ife.remote.IFERemoteDataSource
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import ifeusecase.IfeUseCaseImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeShareYourStory
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEAppBar
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.PdfViewer
import java.io.File
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiWhite
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IfeContentTest {
    @Before
    fun setUp() = FlightInfoBackend.start()

    @After
    fun tearDown() = FlightInfoBackend.stop()

    @get:Rule
    val compose = createComposeRule()

    // The guide's close button reads white over the header image and dark once scrolled
    @Test
    fun closeButtonTakesTheHeaderContentColour() {
        val list = mutableStateOf(LazyListState())
        compose.setContent { key(list.value) { IFEAppBar(list.value, {}, {}) } }
        val close = ApplicationProvider.getApplicationContext<Context>().getString(R.string.close).uppercase()
        fun colour() = mutableListOf<TextLayoutResult>().also {
            compose.onNodeWithText(close).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
        }.single().layoutInput.style.color
        assertEquals(aiWhite, colour())
        list.value = LazyListState(firstVisibleItemIndex = 3)
        compose.waitForIdle()
        assertEquals(aiDark, colour())
    }

    // While a magazine's pages are not drawn, the viewer's loader gives screen readers its
    // description and shows no text
    @Test
    fun pdfLoaderIsDescribedNotWritten() {
        compose.setContent { PdfViewer(File("missing.pdf"), {}, {}, {}) }
        val loading = ApplicationProvider.getApplicationContext<Context>().getString(R.string.loading_content_description)
        compose.onNodeWithContentDescription(loading).assertExists()
        compose.onAllNodesWithText(loading).assertCountEquals(0)
    }

    // A "share your story" section with only its image (no title, no text) still shows
    @Test
    fun shareYourStoryShowsWithOnlyItsImage() {
        compose.setContent { ComposeShareYourStory(data = WhatsOnMyAIUIData.ShareYourStory(title = null, content = null, imageUrl = "ife/story.jpg")) }
        compose.onRoot().assertHeightIsAtLeast(1.dp)
    }

    // The entertainment guide's page sections, each read as an object or as a list of cards
    @Test
    fun sectionsReadAsContentOrAsCardList() = runBlocking {
        val page = FlightInfoBackend.service<IFERemoteDataSource>().getIFEContent()
        val sections = page.ifePageContentData!!.ifelandingpageList!!.items!!.single().pageContent!!.sections!!
            .associateBy { it.sectionName }

        val tabs = sections.getValue("IFEContents").parsedContent!!.tabs!!
        assertEquals(listOf("Movies", "Kids"), tabs.map { it.tabName })
        assertEquals("New releases", tabs.first().categories!!.single().category)
        assertEquals("ife/magazine.pdf", sections.getValue("View Magazine").parsedContent!!.button!!.link)
        assertEquals("Thank you", sections.getValue("Languages").parsedContent!!.languages!![1].translation)
        assertNull(sections.getValue("IFEContents").contentList)

        val cards = sections.getValue("Explore Entertainment").contentList!!
        assertEquals(listOf("Live TV", "Wi-Fi"), cards.map { it.title })
        assertEquals("On aircraft with Wi-Fi only.", cards[1].disclaimer)
        assertNull(sections.getValue("Explore Entertainment").parsedContent)
    }

    // Each opening fetches the guide anew and replaces the stored page; with the back end
    // down, the stored guide still shows
    @Test
    fun fetchReplacesTheStoredGuideWhichShowsOffline() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AIDataBase::class.java).allowMainThreadQueries().build()
        val useCase = IfeUseCaseImpl(IfeRepositoryImpl(FlightInfoBackend.service(), db, db.getPageDao(), db.getPageContentDao(),
            db.getPageContentLanguageDao(), db.getPageContentTabDao(), db.getKidsContentDao(), db.getIfeTabCategoryDao(),
            db.getIfeSectionDao(), db.getTabCategoryItemDao(), context), context)

        assertEquals(listOf(5), useCase.getIfeContentsKeyFlow().toList().map { it.size })
        assertEquals(listOf(5, 5), useCase.getIfeContentsKeyFlow().toList().map { it.size })
        assertEquals(1, db.getPageDao().getAllPages().size)

        FlightInfoBackend.stop()
        assertEquals(listOf(5), useCase.getIfeContentsKeyFlow().toList().map { it.size })
        db.close()
    }
}
