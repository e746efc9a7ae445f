package notification

import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Emits an error resource whose message is read from the string resources. */
internal suspend inline fun <T> FlowCollector<Resource<T>>.fetchAllNotificationsSuspension() {
    val message = AIApplication.resourses.getString(R.string.no_user_data)
    // The error carries null data, so collectors receive only the message text.
    val errorResource = Resource.error<T>(message, null)
    emit(errorResource)
}
