/*
 * Holds the state of one suspended run of the default deleteAndInsertWifiEnabledAirCraft body: the
 * DAO, the aircraft list, a label word and the last result. When resumed, invokeSuspend stores the
 * result, sets the top bit of labelBits and calls the body again with null DAO and list arguments,
 * so the body must read them from this object.
 */
package app.flightstatus.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.flightstatus.core.local.dao.WifiEnabledAirCraftsDao$DefaultImpls", f = "WifiEnabledAirCraftsDao.kt", l = {23, 24}, m = "deleteAndInsertWifiEnabledAirCraft")
public final class DeleteAndInsertContinuation extends ContinuationImpl {
    public Object result;

    public int labelBits;
    public WifiEnabledAirCraftsDao dao;
    public List airCrafts;

    public DeleteAndInsertContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as
        // they were.
        this.labelBits |= Integer.MIN_VALUE;
        return WifiEnabledAirCraftsDao.DefaultImpls.deleteAndInsertWifiEnabledAirCraft(null, null, this);
    }
}
