/*
 * Wraps a call to the offer DAO's default mergeReadStates routine as a one-argument function: the
 * captured DAO, key and item list are passed with the continuation that invoke receives, and its
 * result is returned unchanged.
 */
package app.notification.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class OfferInsertLambda implements Function1 {
    public final OfferNotificationDaoImpl dao;
    public final List items;
    public final String key;

    public OfferInsertLambda(OfferNotificationDaoImpl dao, List items, String key) {
        this.dao = dao;
        this.items = items;
        this.key = key;
    }

    @Override
    public final Object invoke(Object s) {
        Continuation c = (Continuation) s;
        return OfferNotificationDao.DefaultImpls.mergeReadStates(dao, this.key, this.items, c);
    }
}
