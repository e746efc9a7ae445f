/*
 * Streams the repository's download states for one PDF id into the view model's magazine state,
 * reading the URL once from the reference holder.
 */
package app.ife.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun IFEViewModel.cachePdfCoroutine(
    urlFlow: Ref.ObjectRef<String>,
    finalPdfId: String,
    redownload: Boolean
) {
    ifeUseCase.repository.downloadPdf(
        urlFlow.element,
        finalPdfId,
        redownload
    ).collectLatest(
        CachePdfStateCollector(
            this@cachePdfCoroutine,
        )::emit
    )
}
