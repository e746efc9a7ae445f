/*
 * Adapts a syncClassTypes call to the Function1 shape that withTransaction takes: the single
 * argument is the continuation, and the DAO and list are captured at construction.
 */
package app.bookflight.dao;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class UpdateClassTypesLambda implements Function1 {
    public final List classTypes;

    public final BookFlightDaoImpl dao;

    public UpdateClassTypesLambda(BookFlightDaoImpl dao, List classTypes) {
        this.dao = dao;
        this.classTypes = classTypes;
    }

    @Override
    public final Object invoke(Object p0) {
        return dao.syncClassTypes(classTypes, (Continuation) p0);
    }
}
