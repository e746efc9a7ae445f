/*
 * Holds the suspended state of the offer DAO's default insert routine between resumptions: the
 * owning DAO, a key, the iterator over items and the current item.
 */
package app.notification.dao;

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "com.solvotia.airindia.ui.features.notification.data.local.dao.OfferNotificationDao$DefaultImpls",
        f = "OfferNotificationDao.kt",
        l = {54, 56, 58, 62},
        m = "insert"
)
public final class OfferInsertContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public OfferNotificationDao owner;

    public String key;
    public Iterator iterator;
    public OfferNotificationItem currentItem;

    public OfferInsertContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        // Setting the top bit of the label marks this object as resuming; the other arguments are
        // null because the saved fields carry the state.
        stateFlags |= (1 << 31);
        return OfferNotificationDao.DefaultImpls.insert(null, null, null, this);
    }

}
