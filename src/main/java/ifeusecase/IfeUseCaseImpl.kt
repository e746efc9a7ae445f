package ifeusecase

import android.content.Context
import app.ife.IfeRepository
import app.ife.viewmodel.ObjectType
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.Entertainment
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEData
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Language
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.CategoryItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.IFEContentsDataManager
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.KidsZoneItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.SubcategoryItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the stored page first (if any), then fetches the page from the back end, stores it in
 * place of the old one and emits it again. A failed fetch keeps what is stored, or fails the
 * flow when nothing is.
 */
class IfeUseCaseImpl(
    private val repository: IfeRepository,
    private val context: Context,
) : IfeUseCase {

    override fun getIfeContentsKeyFlow(): Flow<List<WhatsOnMyAIUIData>> = flow {
        val stored = repository.getIFEContentFromDB()?.also { emit(it.toUIData()) }
        repository.observeIFEContent().collect { resource ->
            // With nothing stored, a failed fetch ends the flow with the back end's message (the error page)
            if (resource.status == Status.ERROR && stored == null) throw IllegalStateException(resource.message)
            if (resource.status == Status.SUCCESS) {
                resource.data?.ifePageContentData?.ifelandingpageList?.let { landingPageList ->
                    repository.insertIFEContentToDB(landingPageList)
                    repository.getIFEContentFromDB()?.let { emit(it.toUIData()) }
                }
            }
        }
    }

    /** The first file in the type's cache folder, or null when nothing has been downloaded. */
    override suspend fun getCachedFilePath(objectType: ObjectType): Path? =
        File(context.filesDir, objectType.folderName).listFiles()?.firstOrNull { it.isFile }?.toPath()

    override suspend fun cachePdf(fileName: String, fileUrl: String, forceDownload: Boolean): Flow<DownloadState> =
        repository.fetchIfeMagazine(fileName, fileUrl, forceDownload)

    /** One UI block per known section name; other sections add nothing. */
    private fun IFEData.toUIData(): List<WhatsOnMyAIUIData> = sections.mapNotNull { section ->
        val content = pageContents.find { it.sectionId == section.id }
        when (section.sectionName) {
            "IFEContents" -> {
                val categories = pageContentTabs.filter { it.pageContentId == content?.id }.map { tab ->
                    CategoryItem(
                        title = tab.tabName,
                        subcategories = pageTabCategories.filter { it.pageContentTabId == tab.id }.map { subCategory ->
                            SubcategoryItem(
                                title = subCategory.tabName,
                                imageUrls = tabCategoryItems.filter { it.tabCategoryId == subCategory.id }.mapNotNull { it.itemImage }
                            )
                        }
                    )
                }
                WhatsOnMyAIUIData.IFEContents(
                    title = content?.heading,
                    content = content?.description,
                    videoUrl = content?.videoURL,
                    videoThumbNailUrl = content?.imageURL,
                    contents = IFEContentsDataManager(categories)
                )
            }

            "View Magazine" -> WhatsOnMyAIUIData.Magazine(
                magazineImageUrl = content?.imageURL,
                buttonText = content?.heading,
                buttonImageUrl = null,
                magazinePdfUrl = content?.link
            )

            "Explore Entertainment" -> WhatsOnMyAIUIData.ExploreEntertainment(
                title = section.sectionName,
                items = pageContents.filter { it.sectionId == section.id }.map {
                    Entertainment(title = it.heading, content = it.description, imageURL = it.imageURL, disclaimer = it.disclaimer)
                }
            )

            "Entertainment on-board" -> WhatsOnMyAIUIData.EntertainmentOnBoard(
                title = content?.heading,
                content = content?.description
            )

            "Whatsonmy AI" -> WhatsOnMyAIUIData.BoredomJustMissedItsFlight(
                title = content?.heading,
                content = content?.description,
                image = content?.imageURL
            )

            "Kids Zone" -> WhatsOnMyAIUIData.KidsZone(
                title = section.sectionName,
                content = content?.description,
                items = pageKidsContents.filter { it.pageContentId == content?.id }.map {
                    KidsZoneItem(title = it.title, image = it.imageURL)
                }
            )

            "Languages" -> WhatsOnMyAIUIData.Languages(
                title = content?.heading,
                content = content?.description,
                items = pageContentLanguages.map { Language(original = it.original, translation = it.translation) }
            )

            "Share your Sky Story!" -> WhatsOnMyAIUIData.ShareYourStory(
                title = content?.heading,
                content = content?.description,
                imageUrl = content?.imageURL
            )

            else -> null
        }
    }
}
