/*
 * Loads home-screen marketing promotions by starting the server request in the use case's scope,
 * then running an Adobe Optimize proposition request for one decision scope under a timeout while
 * the server call proceeds. The mbox path resets the shared OptimizeHelper.decisionScopes list and
 * the cached propositions, sends target parameters, and suspends on a CompletableDeferred that
 * MboxResultCallback completes. The collector gets loading first, then one success with the mbox
 * item ahead of the server items, or an error when both yield nothing.
 */
package app.home.mandapa

import adobe.AdobeIdentity
import adobe.OptimizeHelper
import analytics.OptimizePropositionCallback
import adobe.TargetDataMap
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.Optimize
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIConstants
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

/**
 * Combined loader for marketing promotions.
 * Fetches the Adobe Target mbox promotion (when requested) and the server promotions in parallel.
 */
internal class CombinedMarketingPromotionsLoader(
    private val useCase: HomeUseCase,
    private val includeMbox: Boolean
) {
    /**
     * Suspending load function.
     * Emits: loading -> success/error
     *
     * @param collector receives [Resource] values containing a [List] of [MarketingPromotionItemsList]
     */
    suspend fun load(collector: FlowCollector<Resource<List<MarketingPromotionItemsList>>>) {
        // Loading is emitted before any work starts, so observers see it even while the mbox
        // request waits up to its timeout.
        collector.emit(Resource.loading(null))

        val useCase = useCase
        val scope = useCase.scope

        // Fetch server promotions (async)
        val serverResultDeferred = scope.async {
            // Started before the mbox request so both run at once; its Resource is read only after
            // the mbox result is settled.
            await(useCase.getMarketingPromotions())
        }

        // Fetch Mbox promotion (async, if requested), giving up after one second
        val mboxResult: MarketingPromotionItemsList? =
            if (includeMbox) {
                scope.async {
                    try {
                        withTimeout(AIConstants.TARGET_PROMOTION_TIMEOUT) {
                            val isProfileVisited = useCase.preferences.isProfileVisited

                            // Request a fresh proposition for the mbox decision scope
                            val decisionScope = DecisionScope("ai-android-prodnew")
                            val decisionScopes = OptimizeHelper.decisionScopes
                            // Clearing first leaves the shared list holding only this scope, so
                            // earlier scopes are not requested again.
                            decisionScopes.clear()
                            decisionScopes.add(decisionScope)
                            // Dropping cached propositions makes the update fetch fresh content
                            // instead of reusing an earlier one.
                            Optimize.clearCachedPropositions()

                            val data = HashMap<String, Any>()
                            val targetParams = HashMap<String, String>()
                            targetParams["appId"] = "com.example.app"
                            val userId = AdobeIdentity.userId
                            // Optional keys are added only when present: a null user id or an
                            // unvisited profile leaves the key out entirely.
                            if (userId != null) {
                                targetParams["userId"] = userId
                            }
                            if (isProfileVisited) {
                                targetParams["profile.visited"] = "true"
                            }
                            val adobeParams: java.util.AbstractMap<String, Any> = TargetDataMap()
                            adobeParams["target"] = targetParams
                            // The target parameters travel nested one level down, under the
                            // "target" key of the map stored here.
                            data["__adobe"] = adobeParams
                            Optimize.updatePropositions(decisionScopes, null, data)

                            // Completed by the proposition update callback
                            val result = CompletableDeferred<MarketingPromotionItemsList?>()
                            Optimize.onPropositionsUpdate(
                                OptimizePropositionCallback(MboxResultCallback(result))
                            )
                            // Suspends until the callback completes the deferred; if it never
                            // does, withTimeout cancels this wait.
                            result.await()
                        }
                    } catch (e: TimeoutCancellationException) {
                        // A timeout gives no mbox item instead of failing the load; other
                        // exceptions are not caught here.
                        null
                    }
                }.await()
            } else null

        // Collect results
        val serverResult = serverResultDeferred.await()

        // Combine results - add mbox at top if exists
        val combinedList = mutableListOf<MarketingPromotionItemsList>()

        // Added first so the mbox promotion leads the list.
        mboxResult?.let { combinedList.add(it) }

        // Add server promotions
        if (serverResult.status == Status.SUCCESS) {
            // A non-success status or null data adds nothing, e.g. an mbox item plus a server
            // error still gives a one-item success.
            serverResult.data?.let { combinedList.addAll(it) }
        }

        if (combinedList.isNotEmpty()) {
            collector.emit(Resource.success(combinedList))
        } else {
            // Reached only when the mbox was skipped, timed out or returned null and the server
            // gave no items.
            collector.emit(Resource.error("No data found", null))
        }
    }
}
