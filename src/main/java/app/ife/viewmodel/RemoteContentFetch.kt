/*
 * Collects remote content until the flow ends, passing each result to the collector.
 */
package app.ife.viewmodel

internal suspend inline fun IFEViewModel.remoteContentFetch(
    isRefresh: Boolean
) {
    ifeUseCase.repository.getIfeContent()
        .collect(RemoteContentCollector(this, isRefresh))
}
