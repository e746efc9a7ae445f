package app.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * The application context as the components hold it; a(...) gives the Application behind it.
 */
public final class w_2 {
    public final Context a;

    public w_2(Context context) {
        this.a = context;
    }

    public static Application a(w_2 module) {
        return Contexts.getApplication(module.a);
    }
}
