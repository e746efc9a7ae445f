/*
 * Drives a two-level category and subcategory picker from a fixed category list, and publishes
 * titles, selections and carousel items as StateFlows. Construction publishes the category titles,
 * then selects the first category and its first subcategory. onCategoryChanged rebuilds the
 * subcategory cache and its title flow before calling onSubCategoryChanged, which turns the chosen
 * subcategory's image URLs into carousel items. The flows are written only here; callers observe
 * them and report choices through the two callbacks.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.MovieCarousalItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class IFEContentsDataManager(private val categories: List<CategoryItem?>?) {

    private var _categoriesListForUI = MutableStateFlow<List<String>>(emptyList())
    val categoriesListForUIState: StateFlow<List<String>> = _categoriesListForUI

    private var _subCategoriesListForUI = MutableStateFlow<List<String>>(emptyList())
    val subCategoriesListForUIState: StateFlow<List<String>> = _subCategoriesListForUI

    /**
     * Unobserved cache of the selected category's non-null subcategories, replaced on each
     * category change and read when building images.
     */
    private var _subCategoryList = mutableListOf<SubcategoryItem>()

    private var _selectedCategory = MutableStateFlow<String?>(null)
    val selectedCategoryState: StateFlow<String?> = _selectedCategory

    private var _selectedSubCategory = MutableStateFlow<String?>(null)
    val selectedSubCategoryState: StateFlow<String?> = _selectedSubCategory

    private var _imagesForUI = MutableStateFlow<List<MovieCarousalItemData>>(emptyList())
    val imagesForUIState: StateFlow<List<MovieCarousalItemData>> = _imagesForUI

    /**
     * Order matters: the null fallback in onCategoryChanged reads the title list that
     * generateCategories fills. With no titled categories nothing is selected and images stay
     * empty, without even the ChooseMoreTitles entry.
     */
    init {
        generateCategories()
        onCategoryChanged(null)
    }

    private fun generateCategories() {
        _categoriesListForUI.update {
            categories?.mapNotNull {
                it?.title
            } ?: emptyList()
        }
    }

    private fun generateImages() {
        val images = getSelectedSubCategoryImages()
        _imagesForUI.update { generateListForUI(images) }
    }
    private fun generateListForUI(images: List<String>): MutableList<MovieCarousalItemData> {
        val listForUI = mutableListOf<MovieCarousalItemData>()
        listForUI.addAll(images.map {
            MovieCarousalItemData.MovieItem(it)
        })
        // The ChooseMoreTitles entry is appended even when there are no images.
        listForUI.add(MovieCarousalItemData.ChooseMoreTitles)

        return listForUI
    }

    private fun generateSubCategory(value: String?) {
        _subCategoryList.clear()
        getSubCategory(value)?.let { _subCategoryList.addAll(it.filterNotNull()) }
    }

    private fun getSelectedSubCategoryImages() : List<String> {
        val images = mutableListOf<String>()
        // Matches by title, so subcategories that share a title all add their non-null URLs.
        _subCategoryList.filter { subCategoryItem->
            subCategoryItem.title == _selectedSubCategory.value
        }.forEach { subCategoryItem ->
            subCategoryItem.imageUrls?.forEach {
                if(it!=null){
                    images.add(
                        it
                    )
                }
            }
        }
        return images
    }

    private fun getSubCategory(categoryName: String?): List<SubcategoryItem?>? =
        categories?.find {
            it?.title == categoryName
        }?.subcategories

private fun updateSubCategoriesInUI(){
    _subCategoriesListForUI.update { _subCategoryList.mapNotNull { it.title } }
}

    // callbacks
    fun onCategoryChanged(value: String?) {
        if(value!=null){
            _selectedCategory.update {
                value
            }
            generateSubCategory(value)
            updateSubCategoriesInUI()
            // The title flow must be refreshed first, because the null call picks its first entry.
            // For example, subcategories X with URLs u1, null, u2 and Y give selection X and items
            // u1, u2, ChooseMoreTitles.
            onSubCategoryChanged(null)
        }else if(_categoriesListForUI.value.isNotEmpty()){
            onCategoryChanged(_categoriesListForUI.value[0])
        }

    }

    fun onSubCategoryChanged(value: String?) {
        if(value!=null){
            _selectedSubCategory.update {
                value
            }
            generateImages()
        }else if(_subCategoriesListForUI.value.isNotEmpty()){
            onSubCategoryChanged(_subCategoriesListForUI.value[0])
        }else{
            // Reached when the category has no titled subcategories, which includes a category
            // name that matches nothing.
            _selectedSubCategory.update { null }
            _imagesForUI.update { generateListForUI(emptyList()) }
        }

    }
}
