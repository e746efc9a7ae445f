/*
 * Carousel entries are either a movie with a nullable image string or a single choose-more-titles
 * tile.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

sealed class MovieCarousalItemData{
    data class MovieItem(val image: String?): MovieCarousalItemData()
    object ChooseMoreTitles: MovieCarousalItemData()
}
