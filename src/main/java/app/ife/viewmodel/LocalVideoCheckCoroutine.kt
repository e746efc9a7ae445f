/*
 * Launches the local video check and attaches a download handler that runs however the job ends.
 * The caller gets the handler's disposable handle, not the job, so it can detach the handler but
 * cannot cancel the check.
 */
package app.ife.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

internal inline fun CoroutineScope.localVideoCheckCoroutine(
    viewModel: IFEViewModel,
    videoUrl: String,
    finalContentID: String
): DisposableHandle {
    return launch {
       localVideoAvailabilityCheck(viewModel, videoUrl)
    }.invokeOnCompletion(
        LocalVideoDownloadOnError(
            finalContentID,
            viewModel
        )
    )
}
