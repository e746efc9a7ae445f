/*
 * Turns one call of the default deleteAndInsertWifiEnabledAirCraft body into a Function1 that
 * takes only a Continuation, the form RoomDatabaseKt.withTransaction accepts. The DAO and list
 * captured here are what the body receives when the transaction runs it.
 */
package app.flightstatus.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class DeleteAndInsertLambda implements Function1<Continuation<? super Unit>, Object> {

    public final WifiEnabledAirCraftsDaoImpl dao;

    public final List airCrafts;

    public DeleteAndInsertLambda(WifiEnabledAirCraftsDaoImpl dao, List airCrafts) {
        this.dao = dao;
        this.airCrafts = airCrafts;
    }

    @Override
    public Object invoke(Continuation<? super Unit> p1) {
        return WifiEnabledAirCraftsDao.DefaultImpls.deleteAndInsertWifiEnabledAirCraft(this.dao, this.airCrafts, p1);
    }
}
