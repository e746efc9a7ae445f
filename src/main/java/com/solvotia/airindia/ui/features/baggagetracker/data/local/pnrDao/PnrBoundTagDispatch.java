/*
 * Dispatches to a static fetchTagRelationship by kind, handing over the stored DAO and the
 * argument cast to o0.a_2. 0 chooses BaggageTrackerPnrBoundDao_Impl, and every other value chooses
 * BaggageTrackerPnrTagDao_Impl.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;

import kotlin.jvm.functions.Function1;

// Forwards the map argument to the relationship loader of the DAO selected by kind.
public final class PnrBoundTagDispatch implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao dao;

    public PnrBoundTagDispatch(BaggageTrackerBaseDao baggageTrackerBaseDao, int i) {
        this.kind = i;
        this.dao = baggageTrackerBaseDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaggageTrackerBaseDao baggageTrackerBaseDao = this.dao;
        // Both casts run only at call time, so a DAO that does not fit its kind throws a
        // ClassCastException from invoke.
        switch (i) {
            case 0:
                return BaggageTrackerPnrBoundDao_Impl.fetchTagRelationship((BaggageTrackerPnrBoundDao_Impl) baggageTrackerBaseDao, (o0.a_2) obj);
            default:
                return BaggageTrackerPnrTagDao_Impl.fetchTagRelationship((BaggageTrackerPnrTagDao_Impl) baggageTrackerBaseDao, (o0.a_2) obj);
        }
    }
}
