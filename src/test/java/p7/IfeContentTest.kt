package p7

import app.ife.remote.IFERemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IfeContentTest {
    @Before
    fun setUp() = P7Backend.start()

    @After
    fun tearDown() = P7Backend.stop()

    // I3: the entertainment guide's page sections, each read as an object or as a list of cards
    @Test
    fun sectionsReadAsContentOrAsCardList() = runBlocking {
        val page = P7Backend.service<IFERemoteDataSource>().getIFEContent()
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
}
