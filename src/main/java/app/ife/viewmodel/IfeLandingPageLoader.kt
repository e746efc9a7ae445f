/*
 * Saves a landing page list through the repository; the remote content collector reloads from the
 * database once this finishes.
 */
package app.ife.viewmodel

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFELandingPageList

internal suspend inline fun IFEViewModel.ifeLandingPageLoader(
    ifeLandingPageList: IFELandingPageList
) {
    ifeUseCase.repository.saveIfeLandingPageList(ifeLandingPageList)
}
