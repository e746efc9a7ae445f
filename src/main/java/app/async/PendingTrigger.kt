package app.async

import app.base.BaseRecord
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.b_2
import java.util.concurrent.ScheduledFuture

/** Holds a trigger event id, its timeout task and the listener waiting for the response. */
class PendingTrigger(
    val triggerEventId: String,
    val timeout: ScheduledFuture<Unit>?,
    val listener: b_2<C_2>,
) : BaseRecord(0)
