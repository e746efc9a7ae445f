/*
 * Helpers for consuming Resource flows: await reduces a flow to its first non-loading result, and
 * fold branches on a Resource's status.
 */
package com.solvotia.airindia.ui.core.helper

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<Resource<T>>.await(): Resource<T> {
	val completable = CompletableDeferred<Resource<T>>()

	// collect returns only when the flow completes; LOADING items are skipped, and only the first
	// SUCCESS or ERROR completes the deferred, so later results are ignored.
	collect { t ->
		when (t.status) {
			Status.LOADING -> {}
			Status.SUCCESS -> {
				completable.complete(t)
			}

			Status.ERROR -> {
				completable.complete(t)
			}
		}
	}

	return completable.await()
}

suspend fun <T, R> Resource<T>.fold(
	onSuccess: suspend (T?) -> R,
	onError: suspend (String?, T?) -> R,
	onLoading: suspend () -> R
): R {
	return when (status) {
		Status.SUCCESS -> onSuccess(data)
		Status.ERROR -> onError(message, data)
		Status.LOADING -> onLoading()
	}
}
