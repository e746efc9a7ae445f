/*
 * Completion handler that ignores any exception it receives and queues a download of the content
 * id as IFEVideos through the view model's work manager.
 */
package app.ife.viewmodel

import com.solvotia.airindia.ui.core.helper.AIDownloadManager

internal class LocalVideoDownloadOnError(
    private val finalContentID: String,
    private val viewModel: IFEViewModel,
): ((Throwable?) -> Unit) {
    override fun invoke(exception: Throwable?) {
        AIDownloadManager.download(finalContentID, "IFEVideos", viewModel.workManager, false)
    }
}
