/*
 * Counts history events for the request list and string in args using the owning store's storage,
 * and returns the count as T.
 */
package eventhistory

import app.history.EventQueryTask
import app.monitor.EventHistoryUtils
import app.payload.EventHistoryStore
import com.adobe.marketing.mobile.EventHistoryRequest

public class HistoryCountCallable<T>(val context: EventQueryTask, vararg val args: Any) : MotionListener<T> {
    // Yields 0 when the arguments can't be read or counting fails
    override fun call(input: CallInput): T {
        // The owner cast runs outside the try, so a wrong owner type throws instead of yielding 0.
        val state = context.owner as EventHistoryStore
        return try {
            EventHistoryUtils.countEvents(args[0] as List<EventHistoryRequest>, args[1] as String, state.storage).let {
                it as T?
            } ?: 0 as T
        } catch (ex: Exception) {
            0 as T
        }
    }
}
