/*
 * Builds the in-flight entertainment screen from locally stored content and publishes it to the
 * view model. When the repository returns no stored data, it marks the magazine as loaded and
 * starts a remote fetch without file download. Otherwise it starts the video download and the
 * magazine PDF load, then walks the sections by name to build one UI entry for each recognised
 * section. It sorts those entries by their order in completeList, pushes them to ifeContentsState
 * and switches the action to ShowIfeContents. A last remote fetch, with file download, runs only
 * if the magazine flag was still unset.
 */
package app.ife.viewmodel

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.Entertainment
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Language
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.CategoryItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.IFEContentsDataManager
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.KidsZoneItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.SubcategoryItem
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound to one IFEViewModel: it reads and writes that model's state flows, its magazineLoaded flag
 * and its videoJob, so every call shares that state.
 */
class LoadIfeContentsFromDb(private val viewModel: IFEViewModel) {
    suspend operator fun invoke() {
        val data = viewModel.ifeUseCase.repository.loadIfeContents()
        if (data == null) {
            viewModel.magazineLoaded = true
            // Any earlier job held in videoJob is cancelled before it is replaced, so only the
            // newest remote fetch stays referenced there.
            viewModel.videoJob?.cancel()
            viewModel.videoJob = viewModel.viewModelScope.launch {
                RemoteContentFetch(viewModel, fileDownload = false).invoke()
            }
            // Returns early, so with no stored data the loading action is never shown and
            // ifeContentsState is left unchanged.
            return
        }

        // Only the first section named exactly "IFEContents" and its first page content decide the
        // video. A null section id or a null videoURL skips the download.
        val ifeContentSection = data.sections.find { it.sectionName == "IFEContents" }
        ifeContentSection?.id?.let { sectionId ->
            data.pageContents.find { it.sectionId == sectionId }?.let { content ->
                val fileName = content.videoURL
                if (fileName != null) {
                    viewModel.downloadVideoIfNeeded(fileName)
                }
            }
        }

        // The magazine PDF is loaded only when the first "View Magazine" content has a non-blank
        // link, and false is passed as the second argument of loadMagazinePdf.
        val magazineSection = data.sections.find { it.sectionName == "View Magazine" }
        magazineSection?.id?.let { sectionId ->
            data.pageContents.find { it.sectionId == sectionId }?.let { content ->
                if (!content.link.isNullOrBlank()) {
                    viewModel.loadMagazinePdf(content.link, false)
                }
            }
        }

        viewModel.actionsState.update { WhatsOnMyAIIfeActions.ShowLoading }

        // Sections are matched by exact name. A section whose name is not one of the handled cases
        // below adds nothing, and a repeated name adds one entry for each such section.
        val list = mutableListOf<WhatsOnMyAIUIData>()
        data.sections.forEach { section ->
            when (section.sectionName) {
                "IFEContents" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    // When no content matches, content?.id is null and the filter keeps the tabs
                    // whose pageContentId is null. The categories can therefore still be
                    // non-empty.
                    val tabs = data.pageContentTabs.filter { it.pageContentId == content?.id }
                    val categories = tabs.map { tab ->

                        val subCategories = data.pageTabCategories.filter { it.pageContentTabId == tab.id }.map { subCategory ->

                            val items = data.tabCategoryItems.filter { it.tabCategoryId == subCategory.id }.mapNotNull { tabCategoryItem ->
                                tabCategoryItem.itemImage
                            }

                            // items holds only the non-null itemImage values, so a category item
                            // without an image is dropped rather than shown empty.
                            SubcategoryItem(
                                name = subCategory.tabName,
                                data = items
                            )
                        }

                        CategoryItem(
                            title = tab.tabName,
                            subcategories = subCategories
                        )
                    }

                    list.add(
                        WhatsOnMyAIUIData.IFEContents(
                            title = content?.heading,
                            description = content?.description,
                            video = content?.videoURL,
                            image = content?.imageURL,
                            categoryData = IFEContentsDataManager(categories)
                        )
                    )
                }

                "View Magazine" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    list.add(
                        WhatsOnMyAIUIData.Magazine(
                            image = content?.imageURL,
                            title = content?.heading,
                            slide = null,
                            pdfFile = content?.link
                        )
                    )
                }

                "Explore Entertainment" -> {
                    // Unlike the other branches, every page content of this section is kept,
                    // giving one Entertainment per content in repository order.
                    val content = data.pageContents.filter { it.sectionId == section.id }
                    list.add(
                        WhatsOnMyAIUIData.ExploreEntertainment(
                            title = section.sectionName,
                            data = content.map {
                                Entertainment(
                                    heading = it.heading,
                                    description = it.description,
                                    imageURL = it.imageURL,
                                    disclaimer = it.disclaimer
                                )
                            }
                        )
                    )
                }

                "Entertainment on-board" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    list.add(
                        WhatsOnMyAIUIData.EntertainmentOnBoard(
                            heading = content?.heading,
                            description = content?.description
                        )
                    )
                }

                "Whatsonmy AI" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    list.add(
                        WhatsOnMyAIUIData.BoredomJustMissedItsFlight(
                            heading = content?.heading,
                            description = content?.description,
                            image = content?.imageURL
                        )
                    )
                }

                "Kids Zone" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    // Kids items are tied to the section through the id of its first content, not
                    // through the section id directly.
                    val kidsData = data.pageKidsContents.filter { it.pageContentId == content?.id }
                    list.add(
                        WhatsOnMyAIUIData.KidsZone(
                            title = section.sectionName,
                            description = content?.description,
                            kidsContent = kidsData.map {
                                KidsZoneItem(
                                    name = it.title,
                                    image = it.imageURL
                                )
                            }
                        )
                    )
                }

                "Languages" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    // All stored languages are used whatever the section, so two "Languages"
                    // sections would each show the full list.
                    val languageData = data.pageContentLanguages.map { language ->
                        Language(
                            translation = language.translation,
                            original = language.original
                        )
                    }

                    list.add(
                        WhatsOnMyAIUIData.Languages(
                            title = content?.heading,
                            description = content?.description,
                            languageData = languageData
                        )
                    )
                }

                "Share your Sky Story!" -> {
                    val content = data.pageContents.find { it.sectionId == section.id }
                    list.add(
                        WhatsOnMyAIUIData.ShareYourStory(
                            title = content?.heading,
                            description = content?.description,
                            image = content?.imageURL
                        )
                    )
                }
            }
        }

        // Entries whose class appears in completeList are ordered by its order value. When o1's
        // class is missing the comparator returns 1, and when only o2's is missing it returns -1,
        // which pushes unmatched entries after the matched ones. For example, orders 2 and 0 put
        // the second entry first.
        list.sortWith { o1, o2 ->
            val f1FormatterName = completeList.find { cat -> cat.name == o1::class } ?: return@sortWith 1
            val f2FormatterName = completeList.find { cat -> cat.name == o2::class } ?: return@sortWith -1
            f1FormatterName.order.compareTo(f2FormatterName.order)
        }

        // The list is published before the action changes, so observers that react to
        // ShowIfeContents find the new contents already in ifeContentsState.
        viewModel.ifeContentsState.update { list }
        viewModel.actionsState.update {
            WhatsOnMyAIIfeActions.ShowIfeContents
        }
        // The remote fetch with file download runs only while magazineLoaded is false. The flag is
        // set before the launch, so a later call that finds it set skips this fetch.
        if (!viewModel.magazineLoaded) {
            viewModel.magazineLoaded = true
            viewModel.videoJob?.cancel()
            viewModel.videoJob = viewModel.viewModelScope.launch {
                RemoteContentFetch(viewModel, fileDownload = true).invoke()
            }
        }
    }

}
