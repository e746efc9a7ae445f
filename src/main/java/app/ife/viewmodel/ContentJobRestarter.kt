/*
 * Completion handler that runs whatever the outcome: it cancels any running initialize job, then
 * starts a fresh load of contents from the database.
 */
package app.ife.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContentJobRestarter(
    private val viewModel: IFEViewModel,
): ((Throwable?) -> Unit) {
    override fun invoke(exception: Throwable?) {
        viewModel.initializeJob?.cancel()
        viewModel.initializeJob = viewModel.viewModelScope.launch {
            viewModel.loadIfeContentsFromDb()
        }
    }
}
