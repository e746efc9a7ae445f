/*
 * Saves the id as an IFEVideos user session, then removes the saved IFEVideos item.
 */
package app.ife.viewmodel

internal suspend inline fun localVideoAvailabilityCheck(
    viewModel: IFEViewModel,
    id: String
) {
    viewModel.appUseCase.saveUserSession(id,  "IFEVideos")
    viewModel.appUseCase.removeSavedItem("IFEVideos")
}
