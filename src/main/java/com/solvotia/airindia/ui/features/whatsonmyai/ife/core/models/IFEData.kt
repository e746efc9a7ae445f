/*
 * Bundles one page with several related lists, such as sections, contents, languages, tabs,
 * categories and items.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

/**
 * The page and every list are non-null, though a list may be empty.
 */
data class IFEData(
    val page: IFEPage,
    val sections: List<IFESection>,
    val pageContents: List<IFEPageContent>,
    val pageKidsContents: List<IFEPageKidsContent>,
    val pageContentLanguages: List<IFEPageContentLanguage>,
    val pageContentTabs: List<IFEPageContentTab>,
    val pageTabCategories: List<IFEPageTabCategory>,
    val tabCategoryItems: List<IFETabCategoryItem>,
)
