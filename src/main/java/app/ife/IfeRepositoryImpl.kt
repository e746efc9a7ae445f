/*
 * Replaces the stored in-flight entertainment content with a newly received landing-page list, and
 * reads it back as one aggregate. On write, the nested response is flattened into parent-child
 * rows: page, then section, then page content, then kids items, magazine languages, or shopping
 * tabs with categories and items. Each child row stores the id the DAO returned for its parent. On
 * read, the same hierarchy is walked from the first stored page, and each level is collected into
 * a flat list. Matching the section name to a SectionType decides which child tables are written
 * and read, so both paths must branch the same way.
 */
package app.ife

import app.ife.dao.IfeSectionDao
import app.ife.dao.IfeTabCategoryDao
import app.ife.dao.PageContentDao
import app.ife.dao.PageContentLanguageDao
import app.ife.dao.PageContentTabDao
import app.ife.dao.PageDao
import app.ife.dao.KidsContentDao
import app.ife.dao.TabCategoryItemDao
import app.ife.remote.IFERemoteDataSource
import app.ife.enums.SectionType
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEData
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.ArrayContent
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Content
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFELandingPageList
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Items
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Language
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import app.ife.CacheFileSuspend
import android.content.Context
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import com.solvotia.airindia.ui.core.helper.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * Each DAO covers one table of the content hierarchy. aiDataBase is used only to open the Room
 * transaction around the write.
 */
class IfeRepositoryImpl(
    internal val ifeApiService: IFERemoteDataSource,
    private val aiDataBase: AIDataBase,  // RoomDatabase class
    private val ifePageDao: PageDao,
    private val ifePageContentDao: PageContentDao,
    private val ifePageContentLanguageDao: PageContentLanguageDao,
    private val ifePageContentTabDao: PageContentTabDao,
    private val ifePageKidsContentDao: KidsContentDao,
    private val ifePageTabCategoryDao: IfeTabCategoryDao,
    private val ifeSectionDao: IfeSectionDao,
    private val ifeTabCategoryItemDao: TabCategoryItemDao,
    internal val context: Context
) : IfeRepository {

    /**
     * Runs on the IO dispatcher. Existing pages are loaded first, then deleted inside the same
     * transaction that inserts the new rows.
     */
    override suspend fun insertIFEContentToDB(iFELandingPageList: IFELandingPageList): Unit = withContext(Dispatchers.IO) {
        // Every stored page is removed before the new content is written.
        val existingPages = ifePageDao.getAllPages()
        // Room's withTransaction commits only if the block finishes. If any insert throws, the
        // deletions are rolled back too, so the previous content stays in place.
        aiDataBase.withTransaction {
            existingPages.forEach { existingPage ->
                ifePageDao.deletePage(existingPage)
            }

            // Null items are skipped. Every other item gets its own fresh page, so a list with two
            // items yields two pages, although getIFEContentFromDB reads back only the first.
            iFELandingPageList.items?.forEach { item ->
                if (item == null) return@forEach

                // insertPage returns the new row id as a Long. It is narrowed to Int because that
                // is the type of the child foreign-key fields.
                val pageId = ifePageDao.insertPage(IFEPage())  // Save a new page and get its ID
                item.pageContent?.sections.orEmpty().filterNotNull().forEach { section ->
                    val sectionDog1 = IFESection(index = section.index, sectionName = section.sectionName, pageId = pageId.toInt())
                    // The returned section row id becomes the sectionId of every content row
                    // written for this section in the branches below.
                    val insertSection = ifeSectionDao.insertSection(sectionDog1)
                    // find yields null when no SectionType has this name. Such a section falls
                    // into the else branch, which stores one plain content row and no children.
                    val sectionName = SectionType.values().find { it.sectionName == section.sectionName }
                    when (sectionName) {
                        // The slider writes one content row per non-null array entry directly
                        // under the section, with no single parent content row. An empty list
                        // writes nothing.
                        SectionType.ENTERTAINMENT_IMAGE_SLIDER -> {
                            insertArrayContents(section.contentList.orEmpty().filterNotNull(), insertSection)
                        }

                        // The tagline writes exactly one row. The button text is stored as heading
                        // and the button link as link, and no child rows are added.
                        SectionType.GIVEAWAY_TAGLINE -> {
                            val content = section.parsedContent
                            ifePageContentDao.insert(
                                IFEPageContent(
                                    videoURL = null,
                                    imageURL = content?.image,
                                    heading = content?.button?.text,
                                    description = null,
                                    disclaimer = null,
                                    link = content?.button?.link,
                                    sectionId = insertSection.toInt()
                                )
                            )
                        }

                        else -> {
                            val content = section.parsedContent
                            // The id returned here is the parent key for the kids, language or tab
                            // rows chosen by the inner when.
                            val pageContentId = ifePageContentDao.insert(
                                IFEPageContent(
                                    videoURL = content?.video,
                                    imageURL = content?.image,
                                    heading = content?.heading,
                                    description = content?.description,
                                    disclaimer = null,
                                    link = null,
                                    sectionId = insertSection.toInt()
                                )
                            )

                            // Child rows hang off the page content that was just inserted
                            when (sectionName) {
                                // Each non-null item becomes one kids row pointing at
                                // pageContentId.
                                SectionType.KIDS_ENTERTAINMENT -> {
                                    insertKidsContents(content?.items.orEmpty().filterNotNull(), pageContentId)
                                }

                                // Each non-null language pair becomes one row pointing at
                                // pageContentId.
                                SectionType.IFE_MAGAZINE -> {
                                    insertLanguages(content?.languages.orEmpty().filterNotNull(), pageContentId)
                                }

                                // The whole parsed content is passed on, because the tab tree
                                // hangs under it.
                                SectionType.SHOPPING_PLATFORM -> {
                                    insertIFEContents(content, pageContentId)
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps title to heading and keeps the disclaimer; video and link stay null. Rows are inserted
     * in list order, one DAO call each.
     */
    private suspend fun insertArrayContents(contents: List<ArrayContent>, sectionId: Long) {
        contents.forEach { content ->
            ifePageContentDao.insert(
                IFEPageContent(
                    videoURL = null,
                    imageURL = content.image,
                    heading = content.title,
                    description = content.description,
                    disclaimer = content.disclaimer,
                    link = null,
                    sectionId = sectionId.toInt()
                )
            )
        }
    }

    /**
     * Stores only title and image for each item. An empty list inserts nothing.
     */
    private suspend fun insertKidsContents(kidsContents: List<Items>, pageContentId: Long) {
        kidsContents.forEach { item ->
            ifePageKidsContentDao.insertKidsContent(
                IFEPageKidsContent(
                    title = item.title,
                    imageURL = item.image,
                    pageContentId = pageContentId.toInt()
                )
            )
        }
    }

    /**
     * Keeps the original and translation text pair for each language under its page content.
     */
    private suspend fun insertLanguages(languages: List<Language>, pageContentId: Long) {
        languages.forEach { language ->
            ifePageContentLanguageDao.insert(
                IFEPageContentLanguage(
                    original = language.original,
                    translation = language.translation,
                    pageContentId = pageContentId.toInt()
                )
            )
        }
    }

    /**
     * Writes three nested levels, passing each inserted id down as the next level's parent. One
     * tab with two categories of three items each gives 1 + 2 + 6 = 9 inserts. A null content or
     * missing tabs writes nothing.
     */
    internal suspend fun insertIFEContents(content: Content?, pageContentId: Long) {
        content?.tabs.orEmpty().filterNotNull().forEach { coreTab ->
            val tabId = ifePageContentTabDao.insert(
                IFEPageContentTab(
                    tabName = coreTab.tabName,
                    pageContentId = pageContentId.toInt()
                )
            )
            // The category string is stored in the category row's tabName field.
            coreTab.categories.orEmpty().filterNotNull().forEach { coreCategory ->
                val tabCategoryId = ifePageTabCategoryDao.insertCategory(
                    IFEPageTabCategory(
                        tabName = coreCategory.category,
                        pageContentTabId = tabId.toInt()
                    )
                )

                coreCategory.items.orEmpty().filterNotNull().forEach { coreItem ->
                    ifeTabCategoryItemDao.insert(
                        IFETabCategoryItem(
                            itemImage = coreItem.itemImage,
                            link = coreItem.link,
                            tabCategoryId = tabCategoryId.toInt()
                        )
                    )
                }
            }
        }
    }


    /**
     * Hands the remote call to networkBoundResource. flowOn moves the upstream work of the
     * returned flow onto the IO dispatcher.
     */
    override fun observeIFEContent() =
        networkBoundResource { ifeApiService.getIFEContent() }.flowOn(Dispatchers.IO)

    /**
     * Returns null when no page is stored. Otherwise only the first page from getAllPages is
     * assembled, on the IO dispatcher.
     */
    override suspend fun getIFEContentFromDB(): IFEData? = withContext(Dispatchers.IO) {
        // Get the IFEPage
        val contentPage = ifePageDao.getAllPages().firstOrNull() ?: return@withContext null

        // Get the sections for the page
        val sections = ifeSectionDao.getSections(contentPage.id)

        // All content rows from every section go into this one list. Callers tell them apart by
        // their sectionId.
        val pageContents = ArrayList<IFEPageContent>()

        // Kids rows from all kids sections are merged here; each row keeps its pageContentId.
        val kidsContents = ArrayList<IFEPageKidsContent>()

        val languages = ArrayList<IFEPageContentLanguage>()

        val tabs = ArrayList<IFEPageContentTab>()

        // Categories from every tab are merged here. Each row links back through pageContentTabId.
        val tabCategories = ArrayList<IFEPageTabCategory>()

        val tabItems = ArrayList<IFETabCategoryItem>()


        // Sections are processed in the order getSections returns them, and each list keeps that
        // order.
        sections.forEach { section ->
            val sectionName: SectionType? = SectionType.values().find { it.sectionName == section.sectionName }

            // Slider, tagline and unmatched sections contribute only these content rows, because
            // the inner when has no branch for them.
            val sectionContents = ifePageContentDao.getContentsBySectionId(section.id)
            pageContents.addAll(sectionContents)


            // Child tables are queried once per content row, so a section with several content
            // rows adds the children of each one.
            sectionContents.forEach { content ->
                when (sectionName) {
                    SectionType.KIDS_ENTERTAINMENT -> {
                        kidsContents.addAll(ifePageKidsContentDao.getKidsContentByPageContentId(content.id))
                    }

                    SectionType.IFE_MAGAZINE -> {
                        languages.addAll(ifePageContentLanguageDao.getLanguagesByPageContentId(content.id))
                    }

                    // Mirrors insertIFEContents in reverse: tabs, then each tab's categories, then
                    // each category's items. This issues one query per tab and one per category.
                    SectionType.SHOPPING_PLATFORM -> {
                        val contentTabs = ifePageContentTabDao.getTabsByPageContentId(content.id)
                        tabs.addAll(contentTabs)
                        contentTabs.forEach { tab ->
                            val categories = ifePageTabCategoryDao.getTabCategories(tab.id)
                            tabCategories.addAll(categories)
                            categories.forEach { category ->
                                tabItems.addAll(ifeTabCategoryItemDao.getItemsByTabCategoryId(category.id))
                            }
                        }
                    }

                    else -> {}
                }
            }

        }

        // Map to IFEData model
        IFEData(
            page = contentPage,
            sections = sections,
            pageContents = pageContents,
            pageKidsContents = kidsContents,
            pageContentLanguages = languages,
            pageContentTabs = tabs,
            pageTabCategories = tabCategories,
            tabCategoryItems = tabItems
        )
    }

    /**
     * fetchKey names the cached file inside the "IfeMagazine" folder, requestBody is passed as
     * contentId, and forceFetch becomes forceRefresh.
     */
    override suspend fun fetchIfeMagazine(
        fetchKey: String,
        requestBody: String,
        forceFetch: Boolean
    ): Flow<DownloadState> {
        return withContext(Dispatchers.IO) {
            // Builds a CacheFileSuspend for this repository and invokes it at once. The Flow it
            // returns is handed back to the caller unchanged.
            CacheFileSuspend(this@IfeRepositoryImpl, folderName = "IfeMagazine", fileName = fetchKey, forceRefresh = forceFetch, contentId = requestBody)()
        }
    }
}

