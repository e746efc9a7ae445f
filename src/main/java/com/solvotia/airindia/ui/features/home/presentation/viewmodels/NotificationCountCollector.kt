package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state, so a single shared instance can serve every collection.
 */
object NotificationCountCollector : FlowCollector<Resource<NotificationCountResponse>> {
    override suspend fun emit(value: Resource<NotificationCountResponse>) {
        // No-op: the emitted value is ignored.
        return
    }
}
