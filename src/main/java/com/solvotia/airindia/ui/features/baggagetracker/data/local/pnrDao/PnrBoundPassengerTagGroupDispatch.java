/*
 * Routes the argument, cast to o0.a_2, to one of three static fetchPassengerTagGroupRelationship
 * methods. The kind value set in the constructor picks the method, and the stored DAO is cast to
 * the class that owns it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao_Impl;

import kotlin.jvm.functions.Function1;

// Forwards the map argument to the relationship loader of the DAO selected by kind.
public final class PnrBoundPassengerTagGroupDispatch implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao dao;

    public PnrBoundPassengerTagGroupDispatch(BaggageTrackerBaseDao baggageTrackerBaseDao, int i) {
        this.kind = i;
        this.dao = baggageTrackerBaseDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaggageTrackerBaseDao baggageTrackerBaseDao = this.dao;
        // 0 selects BaggageTrackerPnrBoundDao_Impl and 1 selects
        // BaggageTrackerPnrPassengerDao_Impl. Any other value, such as 2 or -1, falls to
        // BaggageTrackerTagGroupTagDao_Impl. A DAO that does not match its kind fails with a
        // ClassCastException only when invoke runs.
        switch (i) {
            case 0:
                return BaggageTrackerPnrBoundDao_Impl.fetchPassengerTagGroupRelationship((BaggageTrackerPnrBoundDao_Impl) baggageTrackerBaseDao, (o0.a_2) obj);
            case 1:
                return BaggageTrackerPnrPassengerDao_Impl.fetchPassengerTagGroupRelationship((BaggageTrackerPnrPassengerDao_Impl) baggageTrackerBaseDao, (o0.a_2) obj);
            default:
                return BaggageTrackerTagGroupTagDao_Impl.fetchPassengerTagGroupRelationship((BaggageTrackerTagGroupTagDao_Impl) baggageTrackerBaseDao, (o0.a_2) obj);
        }
    }
}
